// Stand-in for Flashbar: a bar with an optional icon, the title and the message over the activity, at
// its top or bottom; it leaves after its duration.
package com.andrognito.flashbar;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.andrognito.flashbar.anim.FlashAnim;

public class Flashbar {
    public enum Gravity { TOP, BOTTOM }

    private final Builder b;

    private Flashbar(Builder builder) {
        b = builder;
    }

    /**
     * Each call adds a new bar view and keeps no handle to it. So, unlike the library's Flashbar,
     * this stub has no dismiss() or isShowing(), and the bar leaves only through the delayed exit
     * animation.
     */
    public void show() {
        ViewGroup content = b.activity.findViewById(android.R.id.content);
        LinearLayout bar = new LinearLayout(b.activity);
        int padding = (int) (16 * b.activity.getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        bar.setGravity(android.view.Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(b.backgroundColor);
        Animator iconAnimator = null;
        if (b.showIcon) {
            ImageView icon = new ImageView(b.activity);
            icon.setImageResource(b.icon);
            bar.addView(icon);
            iconAnimator = b.iconAnimation.start(icon);
        }
        LinearLayout texts = new LinearLayout(b.activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        if (b.title != null) {
            TextView title = new TextView(b.activity);
            title.setText(b.title);
            title.setTextColor(ContextCompat.getColor(b.activity, b.titleColorRes));
            title.setTypeface(b.titleTypeface);
            texts.addView(title);
        }
        TextView message = new TextView(b.activity);
        message.setText(b.message);
        texts.addView(message);
        bar.addView(texts);
        content.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                b.gravity == Gravity.TOP ? android.view.Gravity.TOP : android.view.Gravity.BOTTOM));
        b.enterAnimation.play(bar, true, () -> {});
        Animator pulse = iconAnimator;
        bar.postDelayed(() -> b.exitAnimation.play(bar, false, () -> {
            if (pulse != null) pulse.cancel();
            content.removeView(bar);
        }), b.duration);
    }

    public static class Builder {
        private final Activity activity;
        private Gravity gravity;
        private String title;
        private String message;
        private int icon;
        private boolean showIcon;
        private long duration;
        private int backgroundColor;
        private int titleColorRes;
        private Typeface titleTypeface;
        private FlashAnim.FlashAnimBarBuilder enterAnimation;
        private FlashAnim.FlashAnimBarBuilder exitAnimation;
        private FlashAnim.FlashAnimIconBuilder iconAnimation;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder gravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder icon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder showIcon() {
            showIcon = true;
            return this;
        }

        public Builder duration(long millis) {
            duration = millis;
            return this;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder titleColorRes(int colorRes) {
            titleColorRes = colorRes;
            return this;
        }

        public Builder titleTypeface(Typeface typeface) {
            titleTypeface = typeface;
            return this;
        }

        public Builder enterAnimation(FlashAnim.FlashAnimBarBuilder animation) {
            enterAnimation = animation;
            return this;
        }

        public Builder exitAnimation(FlashAnim.FlashAnimBarBuilder animation) {
            exitAnimation = animation;
            return this;
        }

        public Builder iconAnimation(FlashAnim.FlashAnimIconBuilder animation) {
            iconAnimation = animation;
            return this;
        }

        public Flashbar build() {
            return new Flashbar(this);
        }
    }
}

// Stand-in for Flashbar's FlashAnim: builders of the bar's slide and of the icon's pulse.
package com.andrognito.flashbar.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import java.util.ArrayList;
import java.util.List;

public class FlashAnim {
    /**
     * The context is ignored here; the library's builders keep it.
     */
    public static FlashAnim with(Context context) {
        return new FlashAnim();
    }

    public FlashAnimBarBuilder animateBar() {
        return new FlashAnimBarBuilder();
    }

    public FlashAnimIconBuilder animateIcon() {
        return new FlashAnimIconBuilder();
    }

    // Without slideFromLeft the bar fades in and out.
    public static class FlashAnimBarBuilder {
        private long duration = 300;
        private boolean fromLeft;
        private TimeInterpolator interpolator;

        public FlashAnimBarBuilder duration(long millis) {
            duration = millis;
            return this;
        }

        public FlashAnimBarBuilder slideFromLeft() {
            fromLeft = true;
            return this;
        }

        public FlashAnimBarBuilder overshoot() {
            interpolator = new OvershootInterpolator();
            return this;
        }

        public FlashAnimBarBuilder accelerate() {
            interpolator = new AccelerateInterpolator();
            return this;
        }

        public void play(View bar, boolean enter, Runnable end) {
            float away = -bar.getResources().getDisplayMetrics().widthPixels;
            if (enter) {
                if (fromLeft) bar.setTranslationX(away);
                else bar.setAlpha(0);
            }
            ViewPropertyAnimator animator = bar.animate().setDuration(duration).setInterpolator(interpolator).withEndAction(end);
            if (fromLeft) animator.translationX(enter ? 0 : away);
            else animator.alpha(enter ? 1 : 0);
        }
    }

    // Repeats, back and forth, until cancelled.
    public static class FlashAnimIconBuilder {
        private final List<PropertyValuesHolder> values = new ArrayList<>();
        private long duration = 300;
        private TimeInterpolator interpolator;

        public FlashAnimIconBuilder pulse() {
            values.add(PropertyValuesHolder.ofFloat(View.SCALE_X, 1, 1.2f));
            values.add(PropertyValuesHolder.ofFloat(View.SCALE_Y, 1, 1.2f));
            return this;
        }

        public FlashAnimIconBuilder alpha() {
            values.add(PropertyValuesHolder.ofFloat(View.ALPHA, 1, 0.4f));
            return this;
        }

        public FlashAnimIconBuilder duration(long millis) {
            duration = millis;
            return this;
        }

        public FlashAnimIconBuilder accelerate() {
            interpolator = new AccelerateInterpolator();
            return this;
        }

        public Animator start(View icon) {
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(icon, values.toArray(new PropertyValuesHolder[0]));
            animator.setDuration(duration);
            animator.setInterpolator(interpolator);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.start();
            return animator;
        }
    }
}

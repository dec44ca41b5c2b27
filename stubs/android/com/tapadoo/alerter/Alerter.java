// Stand-in for Alerter: an alert with an icon, a title and the text at the top of the activity; it
// leaves after three seconds.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Alerter {
    private final Activity activity;
    private final LinearLayout alert;
    private final ImageView icon;
    private final TextView title;
    private final TextView text;

    private Alerter(Activity activity) {
        this.activity = activity;
        alert = new LinearLayout(activity);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        alert.setPadding(padding, padding, padding, padding);
        alert.setGravity(Gravity.CENTER_VERTICAL);
        icon = new ImageView(activity);
        // No setter fills the title here, so it stays empty; the library's Alerter has setTitle.
        title = new TextView(activity);
        text = new TextView(activity);
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.addView(title);
        texts.addView(text);
        alert.addView(icon);
        alert.addView(texts);
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setText(CharSequence text) {
        this.text.setText(text);
        return this;
    }

    public Alerter setTextTypeface(Typeface typeface) {
        text.setTypeface(typeface);
        return this;
    }

    public Alerter setTitleTypeface(Typeface typeface) {
        title.setTypeface(typeface);
        return this;
    }

    public Alerter setIcon(int iconId) {
        icon.setImageResource(iconId);
        return this;
    }

    public Alerter setBackgroundColorInt(int color) {
        alert.setBackgroundColor(color);
        return this;
    }

    public Alerter setIconColorFilter(int color) {
        icon.setColorFilter(color);
        return this;
    }

    public void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(alert, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // It leaves after a fixed three seconds with no animation, while the library slides the
        // alert in and out.
        alert.postDelayed(() -> content.removeView(alert), 3000);
    }
}

// Stand-in for the old android-youtube-player PlayerUIController: the player view's controls, that is
// the views added to it and a full-screen button.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PlayerUIController {
    private final LinearLayout controls;
    private final TextView fullScreenButton;

    PlayerUIController(YouTubePlayerView playerView) {
        controls = new LinearLayout(playerView.getContext());
        controls.setGravity(Gravity.CENTER_VERTICAL);
        fullScreenButton = new TextView(playerView.getContext());
        fullScreenButton.setText("Fullscreen");
        fullScreenButton.setTextColor(Color.WHITE);
        controls.addView(fullScreenButton);
        playerView.addView(controls, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void addView(View view) {
        controls.addView(view);
    }

    public void showUI(boolean show) {
        controls.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void setFullScreenButtonClickListener(View.OnClickListener listener) {
        // Without a listener the button does nothing here; the library's button toggles full
        // screen by default.
        fullScreenButton.setOnClickListener(listener);
    }
}

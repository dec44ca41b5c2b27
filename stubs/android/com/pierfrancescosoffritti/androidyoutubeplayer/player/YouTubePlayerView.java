// Stand-in for the old android-youtube-player YouTubePlayerView: a plain player view, not a renderer;
// it shows the id of the video its player plays, under the controls of its PlayerUIController.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
    private final YouTubePlayer player;
    private final PlayerUIController playerUIController;
    private int[] sizeBeforeFullScreen;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextView screen = new TextView(context);
        screen.setTextColor(Color.WHITE);
        addView(screen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        player = new YouTubePlayer(screen);
        playerUIController = new PlayerUIController(this);
    }

    // Like the player it stands in for, it is 16:9 when its height wraps its content.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getLayoutParams().height == LayoutParams.WRAP_CONTENT)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 9 / 16, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void initialize(YouTubePlayerInitListener listener, boolean handleNetworkEvents) {
        // The player is handed over before initialize returns and handleNetworkEvents is ignored;
        // the library calls back only after its web player has loaded.
        listener.onInitSuccess(player);
    }

    public PlayerUIController getPlayerUIController() {
        return playerUIController;
    }

    public void release() {
        player.release();
    }

    /**
     * No full-screen listener is told here, unlike the library's view, which notifies those added
     * with addFullScreenListener.
     */
    public void enterFullScreen() {
        if (sizeBeforeFullScreen != null) return;
        ViewGroup.LayoutParams params = getLayoutParams();
        sizeBeforeFullScreen = new int[] {params.width, params.height};
        resize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void exitFullScreen() {
        if (sizeBeforeFullScreen == null) return;
        resize(sizeBeforeFullScreen[0], sizeBeforeFullScreen[1]);
        sizeBeforeFullScreen = null;
    }

    private void resize(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }
}

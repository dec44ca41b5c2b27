// Stand-in for the old android-youtube-player YouTubePlayer: it streams nothing; it shows the id of
// the video it loads and reports it playing from the start second. Released, it reports and shows
// no more.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<YouTubePlayerListener> listeners = new ArrayList<>();
    private final TextView screen;

    YouTubePlayer(TextView screen) {
        this.screen = screen;
    }

    public void addListener(YouTubePlayerListener listener) {
        listeners.add(listener);
        handler.post(() -> {
            if (listeners.contains(listener)) listener.onReady();
        });
    }

    /**
     * Both reports are sent before loadVideo returns; the library's arrive later, from its web
     * player.
     */
    public void loadVideo(String videoId, float startSeconds) {
        screen.setText(videoId);
        for (YouTubePlayerListener listener : listeners) {
            listener.onStateChange(PlayerConstants.PlayerState.PLAYING);
            listener.onCurrentSecond(startSeconds);
        }
    }

    void release() {
        listeners.clear();
        screen.setText("");
    }
}

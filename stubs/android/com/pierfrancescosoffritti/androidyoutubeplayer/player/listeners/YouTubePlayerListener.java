// Stand-in for the old android-youtube-player YouTubePlayerListener: what a player reports.
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;

/**
 * The library's listener has more callbacks, such as onVideoDuration.
 */
public interface YouTubePlayerListener {
    void onReady();

    void onStateChange(PlayerConstants.PlayerState state);

    void onError(PlayerConstants.PlayerError error);

    void onCurrentSecond(float second);
}

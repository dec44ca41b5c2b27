// Stand-in for the old android-youtube-player AbstractYouTubePlayerListener: ignores every report.
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;

public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {
    @Override
    public void onReady() {}

    @Override
    public void onStateChange(PlayerConstants.PlayerState state) {}

    @Override
    public void onError(PlayerConstants.PlayerError error) {}

    @Override
    public void onCurrentSecond(float second) {}
}

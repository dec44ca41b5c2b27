// Stand-in for the old android-youtube-player PlayerConstants: the player's states, and its errors
// (the stand-in player reports none).
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

public final class PlayerConstants {
    public enum PlayerState { UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED }

    public enum PlayerError {}
}

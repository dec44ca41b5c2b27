/*
 * Plays one YouTube video for a song handed over by open, while the presenter looks up that song's
 * lyrics and shows them under the player with a banner ad. onCreate reads both intent extras, asks
 * for lyrics, then initializes the player view, which loads the video once ready and keeps the
 * last reported second for a hand-off to the fullscreen screen. Back presses and leaving the app
 * try picture-in-picture. checkPIPPermission turns that attempt off when the window did not
 * shrink. Lyrics and ad are hidden in the small window and shown again on resume or when it ends,
 * and on devices with the feature onStop releases the player and ends the task.
 */
package com.welvitia.margicalmusic.ui.activities.yotutube

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdRequest
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.model.Song
import com.welvitia.margicalmusic.data.model.VideoItem
import com.welvitia.margicalmusic.data.model._responses.LyricsResult
import com.welvitia.margicalmusic.ui.activities.FullscreenActivity
import com.welvitia.margicalmusic.utils.ConsoleUtils
import com.welvitia.margicalmusic.utils.MagicalUtils
import com.welvitia.margicalmusic.utils.ThemeUtils
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_youtube_video.*
import javax.inject.Inject

class YoutubeVideoActivity : AppCompatActivity(), YoutubeVideoContract.View {
    /**
     * The presenter field is also filled by injection in onCreate, so a call here replaces the
     * injected instance.
     */
    override fun setPresenter(presenter: YoutubeVideoContract.Presenter) {
        this.presenter = presenter
    }

    override fun onError(message: String) {
        ConsoleUtils.print("Error" , message)
    }
    override fun onLyricsFound(lyrics: LyricsResult) {
        // Only a non-empty result sets the background, fills the text and requests an ad; onResume
        // makes the lyrics and ad views visible either way.
        if (lyrics.lyrics != "") {
            linear_youtube.setBackgroundColor(resources.getColor(R.color.youtube_player_bg))
            tv_youtube_lyrics.visibility = View.VISIBLE
            tv_youtube_lyrics.text = lyrics.lyrics
            adView_selected_song_video.visibility = View.VISIBLE
            // The ad request is posted to run 1500 ms after the lyrics are placed.
            Handler().postDelayed( {
                val adRequest = AdRequest.Builder().build()
                adView_selected_song_video.loadAd(adRequest)
            },1500)
        }
    }

    companion object {
        /**
         * The extras use the keys "video" and "song" that onCreate reads back. The context must be
         * an AppCompatActivity, since the cast for the transition runs after the activity has
         * already been started.
         */
        fun open(context: Context, videoItem: VideoItem, song: Song){
            val intent = Intent(context,YoutubeVideoActivity::class.java)
            intent.putExtra("video" , videoItem )
            intent.putExtra("song" , song )
            context.startActivity(intent)
            (context as AppCompatActivity).overridePendingTransition(R.anim.modal_in, R.anim.modal_out)
        }
    }
    /**
     * Adds a close icon to the player's own controls. On API 24 and up a tap goes through
     * onBackPressed, which may shrink the screen to picture-in-picture instead of closing it;
     * older versions finish directly.
     */
    private fun exitButton() {
        val ivClose = ImageView(this)
        ivClose.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_close))
        ivClose.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (isInPictureInPictureMode){
                    onBackPressed()
                }else
                    onBackPressed()
            }else
                finish()
        }
        youtube_player_view_activity.playerUIController.addView(ivClose)
    }

    @Inject
    internal lateinit var presenter: YoutubeVideoContract.Presenter

    /**
     * Both come from intent extras in onCreate and must be set before the player callbacks or the
     * fullscreen button read them.
     */
    private lateinit var video: VideoItem
    private lateinit var song: Song
    private var youtubeFrameLayout: FrameLayout? = null
    /**
     * Last second reported by onCurrentSecond, passed to FullscreenActivity so playback continues
     * from there.
     */
    var currentPosition = 0f
    /**
     * Set from the two-argument mode callback, and only when it brings a non-null configuration.
     */
    var isInPipMode = false
    /**
     * Starts true. checkPIPPermission sets it false once an attempt left the activity full size,
     * and from then on onBackPressed closes normally.
     */
    var isPIPModeEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the presenter is ready before anything below
        // uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube_video)
        // A missing extra makes the non-null cast throw, so the activity has to be started through
        // open.
        video = this.intent?.getSerializableExtra("video") as VideoItem

        song = this.intent?.getSerializableExtra("song") as Song
        // The match on "unknown" is case-sensitive. For artist "unknown artist" only the cleaned
        // title is searched; for artist "Queen" the query becomes "Queen " plus the cleaned title.
        // A null artist or title throws.
        val songTitle =
                if (song.artistName!!.contains("unknown"))
                    MagicalUtils.sterilizeString(song.title!!)
                else
                    song.artistName +" " + MagicalUtils.sterilizeString(song.title!!)

        presenter.fetchLyrics(songTitle)
        ThemeUtils.determineStatusBar(window, this)
        youtubeFrameLayout = frame_youtube
        // As a lifecycle observer the player view receives this activity's lifecycle events.
        lifecycle.addObserver(youtube_player_view_activity)

        exitButton()
        youtube_player_view_activity.initialize(object : YouTubePlayerInitListener {

            override fun onInitSuccess(initializedYouTubePlayer: YouTubePlayer) {
                initializedYouTubePlayer.addListener(object : AbstractYouTubePlayerListener() {
                    override fun onReady() {
                        // Each time the player reports ready, the video loads from second 0.
                        initializedYouTubePlayer.loadVideo(video.id, 0f)
                    }

                    override fun onStateChange(state: PlayerConstants.PlayerState) {
                        super.onStateChange(state)
                        // Every state is only logged except ENDED, which closes the screen once
                        // the video finishes.
                        when (state) {
                            PlayerConstants.PlayerState.UNKNOWN -> {
                                ConsoleUtils.print("Youtube error","Unknown")
                            }
                            PlayerConstants.PlayerState.PLAYING -> {
                                ConsoleUtils.print("Youtube error","Playing")
                            }
                            PlayerConstants.PlayerState.PAUSED -> {
                                ConsoleUtils.print("Youtube error","Paused")
                            }
                            PlayerConstants.PlayerState.BUFFERING -> {
                                ConsoleUtils.print("Youtube error","BUFFERING")
                            }
                            PlayerConstants.PlayerState.UNSTARTED -> {
                                ConsoleUtils.print("Youtube error","UNSTARTED")
                            }
                            PlayerConstants.PlayerState.VIDEO_CUED -> {
                                ConsoleUtils.print("Youtube error","VIDEO_CUED")
                            }
                            PlayerConstants.PlayerState.ENDED -> {
                                this@YoutubeVideoActivity.finish()
                            }
                            else ->{
                                ConsoleUtils.print("Youtube error","Unkown")
                            }
                        }
                    }

                    override fun onError(error: PlayerConstants.PlayerError) {
                        super.onError(error)
                        ConsoleUtils.print("Youtube error",error.name)
                        // Player errors are shown to the user by their enum name.
                        Toast.makeText(this@YoutubeVideoActivity,error.name, Toast.LENGTH_SHORT).show()
                    }

                    override fun onCurrentSecond(second: Float) {
                        super.onCurrentSecond(second)
                        this@YoutubeVideoActivity.currentPosition = second
                    }
                })
            }

        }, true)

        // The video id and last known second go to FullscreenActivity, and this screen finishes so
        // only one player stays open.
        youtube_player_view_activity.playerUIController.setFullScreenButtonClickListener {
            FullscreenActivity.open(this,video.id,currentPosition)
            this.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player may already have been released in onStop on devices with picture-in-picture.
        presenter.onDestroy()
        youtube_player_view_activity.release()
    }

    /**
     * Hides lyrics and ad while in the small window and restores them when it ends.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        if (isInPictureInPictureMode){
            tv_youtube_lyrics.visibility = View.GONE
            adView_selected_song_video.visibility = View.GONE
        }else{
            tv_youtube_lyrics.visibility = View.VISIBLE
            adView_selected_song_video.visibility = View.VISIBLE
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)

    }

    override fun onBackPressed() {
        // Picture-in-picture is tried only on API 24 and up, with the system feature present, and
        // while no earlier attempt has failed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) && isPIPModeEnabled) {
            enterPIPMode()
        }else
            super.onBackPressed()

    }

    /**
     * Called from both back press and onUserLeaveHint. Lyrics and ad are hidden first so the small
     * window shows only video.
     */
    fun enterPIPMode() {
        tv_youtube_lyrics.visibility = View.GONE
        adView_selected_song_video.visibility = View.GONE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                // API 26 and up take the params form; no aspect ratio or actions are set here.
                val pictureInPictureParam = PictureInPictureParams.Builder().build()
                this@YoutubeVideoActivity.enterPictureInPictureMode(pictureInPictureParam)
            }else{
                this@YoutubeVideoActivity.enterPictureInPictureMode()
            }

            // 30 ms after the request, checks whether the window really entered
            // picture-in-picture.
            Handler().postDelayed( {
                this@YoutubeVideoActivity.checkPIPPermission()
            },30)
        }
    }

    // If picture-in-picture could not be entered, disable it and fall back to a normal back press.
    fun checkPIPPermission(){
        // When the mode did not start, the flag drops to false, so this onBackPressed call reaches
        // super and closes the activity. This also happens when the attempt came from
        // onUserLeaveHint.
        isPIPModeEnabled = isInPictureInPictureMode
        if (!isInPictureInPictureMode ){
            onBackPressed()
        }

    }
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Leaving the app, for example with the home button, takes the same picture-in-picture
        // path as a back press.
        enterPIPMode()
    }

    /**
     * On API 26 and up the system calls this form. Activity's default implementation, reached by
     * the super call, forwards to the one-argument override, so both player layout and lyrics
     * visibility follow the mode.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        if (newConfig!=null){
            isInPipMode = isInPictureInPictureMode
            if (isInPictureInPictureMode)
            {
                // Fullscreen with controls hidden lets the video fill the small window.
                youtube_player_view_activity.enterFullScreen()
                youtube_player_view_activity.playerUIController.showUI(false)
            }else{
                youtube_player_view_activity.exitFullScreen()
                youtube_player_view_activity.playerUIController.showUI(true)
            }
        }

        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    override fun onResume() {
        super.onResume()

        // Coming back to the front always shows the lyrics and ad views again, even when no lyrics
        // were found.
        tv_youtube_lyrics.visibility = View.VISIBLE
        adView_selected_song_video.visibility = View.VISIBLE
    }
    override fun onStop() {
        super.onStop()
        // Stopping while picture-in-picture is supported, as when the small window is dismissed,
        // releases the player and ends the task. This leaves no stale entry in recents. Elsewhere
        // the player stays for the user's return and is released in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                youtube_player_view_activity.release()
                finishAndRemoveTask()
            }
        }
    }
}

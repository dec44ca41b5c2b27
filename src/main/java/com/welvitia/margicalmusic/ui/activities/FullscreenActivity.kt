/*
 * Plays one YouTube video full screen in reverse landscape, starting from a position handed over
 * in the launching intent, and can shrink into picture-in-picture when the user leaves. open()
 * packs the video id and position as extras, and onCreate reads them back, adds a close button to
 * the player controls, and initializes the player, whose ready callback loads the video at that
 * position. Pressing home triggers onUserLeaveHint, which calls enterPIPMode, and 30 ms later
 * checkPIPPermission finishes the activity if picture-in-picture did not start.
 * onPictureInPictureModeChanged switches the player's fullscreen state and controls, while the end
 * of playback, back and the close button all finish the activity.
 */
package com.welvitia.margicalmusic.ui.activities

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.utils.ConsoleUtils

class FullscreenActivity : AppCompatActivity() {

    companion object{

        /**
         * The extra keys "video" and "current_position" must match the ones onCreate reads, and
         * onCreate fails if "video" is missing.
         */
        fun open(context: Context, videoId:String,currentPosition : Float){
            val intent = Intent(context,FullscreenActivity::class.java).apply {
                putExtra("video",videoId)
                putExtra("current_position",currentPosition)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate from the intent, so reading it before onCreate has run throws.
     */
    lateinit var videoId : String
    /**
     * Overwritten in onCreate, so 0 only applies when the extra is absent.
     */
    var currentPosition : Float = 0F
    /**
     * Mirrors the flag from the last picture-in-picture change that arrived with a non-null
     * configuration.
     */
    private var isInPipMode :Boolean = false
    /**
     * Written by checkPIPPermission with whether the picture-in-picture request actually took
     * effect.
     */
    private var isPIPModeEnabled = true
    private val marginLayoutParams = ViewGroup.MarginLayoutParams(
        ViewGroup.MarginLayoutParams.MATCH_PARENT,
        ViewGroup.MarginLayoutParams.WRAP_CONTENT
    )

    /**
     * Puts the button inside the player's own controller so it shows and hides with the player
     * controls, and it needs setContentView to have run so the view can be found.
     */
    private fun exitButton() {
        val closeButton = ImageView(this).apply {
            setImageDrawable(ContextCompat.getDrawable(this@FullscreenActivity, R.drawable.ic_close))
            setOnClickListener { finish() }
        }
        findViewById<YouTubePlayerView>(R.id.youtube_player_view_fullscreen).getPlayerUIController().addView(closeButton)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fullscreen)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        requestedOrientation= ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_FULLSCREEN)

        // The !! throws if the activity was started without extras or without a "video" string, so
        // open() is the expected way in.
        videoId = intent?.extras?.getString("video")!!
        // A missing key in non-null extras gives 0f, and only null extras make this throw.
        currentPosition = intent?.extras?.getFloat("current_position")!!
        // As a lifecycle observer, the player view is told about this activity's lifecycle events.
        lifecycle.addObserver(findViewById<YouTubePlayerView>(R.id.youtube_player_view_fullscreen))
        exitButton()

        val youTubePlayerView = findViewById<YouTubePlayerView>(R.id.youtube_player_view_fullscreen)
        youTubePlayerView.initialize(object : YouTubePlayerInitListener {
            override fun onInitSuccess(initializedYouTubePlayer: YouTubePlayer) {
                initializedYouTubePlayer.addListener(object : AbstractYouTubePlayerListener() {
                    override fun onReady() {
                        // The video is loaded only once the player reports ready. It resumes from
                        // currentPosition rather than from the start.
                        initializedYouTubePlayer.loadVideo(videoId, currentPosition)
                    }

                    override fun onStateChange(state: PlayerConstants.PlayerState) {
                        super.onStateChange(state)
                        // Only ENDED changes behaviour by closing the screen, and every other
                        // state is only logged.
                        when(state){
                            PlayerConstants.PlayerState.ENDED ->{
                                finish()
                            }
                            PlayerConstants.PlayerState.PAUSED ->{
                                ConsoleUtils.print("Youtube error","Paused")
                            }
                            PlayerConstants.PlayerState.BUFFERING ->{
                                ConsoleUtils.print("Youtube error","BUFFERING")
                            }
                            PlayerConstants.PlayerState.PLAYING ->{
                                ConsoleUtils.print("Youtube error","Playing")
                            }
                            PlayerConstants.PlayerState.UNSTARTED ->{
                                ConsoleUtils.print("Youtube error","UNSTARTED")
                            }
                            PlayerConstants.PlayerState.VIDEO_CUED ->{
                                ConsoleUtils.print("Youtube error","VIDEO_CUED")
                            }
                            PlayerConstants.PlayerState.UNKNOWN ->{
                                ConsoleUtils.print("Youtube error","Unknown")
                            }
                        }
                    }

                    // The error name is shown as a toast, but the activity stays open.
                    override fun onError(error: PlayerConstants.PlayerError) {
                        super.onError(error)
                        ConsoleUtils.print("Youtube error",error.name)
                        Toast.makeText(this@FullscreenActivity,error.name,Toast.LENGTH_SHORT).show()
                    }
                })
            }
        }, true)
    }


    /**
     * Back always closes the screen, and checkPIPPermission also relies on this to finish.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Does nothing below API 24 or on devices without the picture-in-picture feature. API 26 and
     * above pass default parameters, and API 24–25 use the call without parameters.
     */
    fun enterPIPMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        ) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val params = PictureInPictureParams.Builder().build()
                enterPictureInPictureMode(params)
            } else {
                enterPictureInPictureMode()
            }

            // Shortly after the request, check whether PiP was actually entered
            Handler().postDelayed({
                checkPIPPermission()
            }, 30)
        }
    }


    /**
     * The request can be refused, for example when picture-in-picture is turned off for the app,
     * so this reads the real mode and closes the screen if it is not active.
     */
    fun checkPIPPermission() {
        isPIPModeEnabled = isInPictureInPictureMode
        if (!isInPictureInPictureMode) {
            onBackPressed()
        }
    }



    /**
     * Updates are applied only when a configuration comes with them. Entering picture-in-picture
     * switches the player to fullscreen and hides its controls in the small window, and leaving
     * restores both.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        if (newConfig != null) {
            isInPipMode = isInPictureInPictureMode
            if (isInPictureInPictureMode) {
                findViewById<YouTubePlayerView>(R.id.youtube_player_view_fullscreen).enterFullScreen()
                findViewById<YouTubePlayerView>(R.id.youtube_player_view_fullscreen).getPlayerUIController().showUI(false)
            } else {
                findViewById<YouTubePlayerView>(R.id.youtube_player_view_fullscreen).exitFullScreen()
                findViewById<YouTubePlayerView>(R.id.youtube_player_view_fullscreen).getPlayerUIController().showUI(true)
            }
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    /**
     * Stopping happens when the user closes the picture-in-picture window. On picture-in-picture
     * capable devices the player is released and the whole task is removed, so no empty entry is
     * left behind; elsewhere the player stays for the user's return and is released in onDestroy.
     */
    override fun onStop() {
        super.onStop()
        // Uses the same capability test as enterPIPMode, so this path runs only where
        // picture-in-picture could have been offered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        ) {
            findViewById<YouTubePlayerView>(R.id.youtube_player_view_fullscreen)!!.release()
            finishAndRemoveTask()
        }
    }

    /**
     * Called when the user sends the activity to the background, for example with the home key,
     * but not on back, which finishes the activity first.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        enterPIPMode()
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<YouTubePlayerView>(R.id.youtube_player_view_fullscreen)!!.release()
    }




}

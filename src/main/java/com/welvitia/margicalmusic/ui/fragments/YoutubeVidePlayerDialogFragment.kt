/*
 * Shows one video in an embedded YouTube player inside a dialog that sits at the top of the
 * screen, full width. newInstance puts the VideoItem into the arguments bundle, and onCreate reads
 * it back, so the fragment must be built through newInstance. onCreateView and onViewCreated set
 * up the dialog window. onViewCreated then fills in the title and close button and starts the
 * player; the player loads the video once it is ready, and its state changes show or hide the
 * close button. onDestroy releases the player view that onViewCreated stored.
 */
package com.welvitia.margicalmusic.ui.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.model.VideoItem
import com.welvitia.margicalmusic.ui.activities.FullscreenActivity

class YoutubeVidePlayerDialogFragment:DialogFragment() {
    /**
     * Set in onCreate from the arguments; reading it earlier throws, because it is lateinit.
     */
    private lateinit var video:VideoItem
    /**
     * Assigned in onViewCreated and released in onDestroy through a non-null assertion.
     */
    var youtubeViewer: YouTubePlayerView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs once the dialog's window exists, so the enter and exit animation style can be
        // attached to it.
        dialog?.window?.apply {
            setWindowAnimations(R.style.DialogAnimation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no arguments, or if the value under MOVIE_VIDEO is not a
        // VideoItem.
        video = this.arguments!!.getSerializable(MOVIE_VIDEO) as VideoItem
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features have to be requested before content is added, so this runs before the
        // layout is inflated.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window?.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        val params = dialog!!.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        // With a horizontal gravity set, x moves the window 200 pixels away from the position that
        // gravity alone would give.
        params?.x = 200
        // The changed attributes take effect only when they are written back to the window.
        dialog!!.window?.attributes = params
        // Taps outside the dialog leave it open, so the close button or the video ending are the
        // ways this code dismisses it.
        dialog!!.setCanceledOnTouchOutside(false)

        return inflater.inflate(R.layout.dialogfragment_youtube, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Applies the same window settings as onCreateView again, now that the view has been
        // created.
        dialog!!.window?.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        val params = dialog!!.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        params?.x = 200
        dialog!!.window?.attributes = params
        dialog!!.setCanceledOnTouchOutside(false)
        super.onViewCreated(view, savedInstanceState)

        val textView = view.findViewById<TextView>(R.id.textView_youtube_name)
        textView.text = video.title

        // This listener is replaced by the one set at the end of this method; both dismiss the
        // dialog.
        val imageButton_youtube_close = view.findViewById<ImageButton>(R.id.imageButton_youtube_close)
        imageButton_youtube_close.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })

        youtubeViewer = view.findViewById(R.id.youtube_player_view)
        // Registers the player view as an observer of this fragment's lifecycle, so it receives
        // the fragment's lifecycle events.
        lifecycle.addObserver(youtubeViewer!!)
        youtubeViewer!!.initialize(object :YouTubePlayerInitListener{
            override fun onInitSuccess(initializedYouTubePlayer: YouTubePlayer) {
                initializedYouTubePlayer.addListener(object:AbstractYouTubePlayerListener(){
                    override fun onReady() {
                        // Loads the video from the argument's id, starting at 0 seconds, once the
                        // player reports it is ready.
                        initializedYouTubePlayer.loadVideo(video.id,
                            0f
                        )
                    }

                    override fun onStateChange(state: PlayerState) {
                        super.onStateChange(state)
                        // The close button is hidden only while PLAYING; ENDED dismisses the
                        // dialog, and every other state shows the button again.
                        when (state) {
                            PlayerState.UNKNOWN -> {
                                // Looks up the button through the fragment's root view, which must
                                // still exist when the player calls back.
                                this@YoutubeVidePlayerDialogFragment.view!!.findViewById<ImageButton>(R.id.imageButton_youtube_close).visibility = View.VISIBLE
                            }
                            PlayerState.UNSTARTED -> {
                                this@YoutubeVidePlayerDialogFragment.view!!.findViewById<ImageButton>(R.id.imageButton_youtube_close).visibility = View.VISIBLE
                            }
                            PlayerState.ENDED -> {
                                dismiss()
                            }
                            PlayerState.PLAYING -> {
                                this@YoutubeVidePlayerDialogFragment.view!!.findViewById<ImageButton>(R.id.imageButton_youtube_close).visibility = View.GONE
                            }
                            PlayerState.PAUSED -> {
                                this@YoutubeVidePlayerDialogFragment.view!!.findViewById<ImageButton>(R.id.imageButton_youtube_close).visibility = View.VISIBLE
                            }
                            PlayerState.BUFFERING -> {
                                this@YoutubeVidePlayerDialogFragment.view!!.findViewById<ImageButton>(R.id.imageButton_youtube_close).visibility = View.VISIBLE
                            }
                            PlayerState.VIDEO_CUED -> {
                                this@YoutubeVidePlayerDialogFragment.view!!.findViewById<ImageButton>(R.id.imageButton_youtube_close).visibility = View.VISIBLE
                            }
                        }
                    }

                    override fun onError(error: PlayerError) {
                        super.onError(error)
                        // Shows the error enum's name as a short toast on the hosting activity.
                        Toast.makeText(requireActivity(), error.name, Toast.LENGTH_SHORT).show()
                    }
                })
            }
        },true)
        //set fullscreen component
        youtubeViewer!!.playerUIController.setFullScreenButtonClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Opens the fullscreen screen with the same video id and the same 0f value used
                // when loading it here.
                FullscreenActivity.open(
                    requireActivity(),
                    video.id,
                    0f
                )
            }
        })

        view.findViewById<ImageButton>(R.id.imageButton_youtube_close)
            .setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    dismiss()
                }
            })
    }

    companion object{
        /**
         * Bundle key shared by newInstance, which writes the video, and onCreate, which reads it.
         */
        const val MOVIE_VIDEO = "VIDEO"
        /**
         * Builds the fragment with the video stored as a Serializable argument, so it can be read
         * again when the fragment is recreated.
         */
        fun newInstance(youtubeViewerModel: VideoItem): YoutubeVidePlayerDialogFragment {
            val fragment = YoutubeVidePlayerDialogFragment()
            val args = Bundle()
            args.putSerializable(
                MOVIE_VIDEO,
                youtubeViewerModel
            )
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player after the fragment's own teardown; youtubeViewer must have been set by
        // onViewCreated by this point.
        youtubeViewer!!.release()
    }
}

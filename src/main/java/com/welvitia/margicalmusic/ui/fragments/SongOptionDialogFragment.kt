/*
 * Shows a bottom-anchored options dialog for one Song and turns each tapped row into an action:
 * open the artist, play the first matching YouTube video, list the videos, or open the album.
 * newInstance stores the song in the arguments, onCreate reads it back, onCreateView styles the
 * window and picks a light or dark layout, and onViewCreated hides rows that would lead back to
 * the current screen and sends every row's clicks to onClick. Loader and search calls run on
 * Dispatchers.Default inside the view lifecycle scope, and their results are handled back on the
 * main thread. Most branches show a progress dialog while they wait.
 */
package com.welvitia.margicalmusic.ui.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.dataloaders.AlbumLoader
import com.welvitia.margicalmusic.data.dataloaders.ArtistLoader
import com.welvitia.margicalmusic.data.dataloaders.YoutubeConnector
import com.welvitia.margicalmusic.data.model.ArtistInfo
import com.welvitia.margicalmusic.data.model.Song
import com.welvitia.margicalmusic.data.model.VideoItem
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardActivity
import com.welvitia.margicalmusic.ui.activities._selected_album.SelectedAlbumActivity
import com.welvitia.margicalmusic.ui.activities._single_artist.SingleArtistActivity
import com.welvitia.margicalmusic.ui.activities.yotutube.YoutubeVideoActivity
import com.welvitia.margicalmusic.ui.adapters.ArtistsAdapter
import com.welvitia.margicalmusic.ui.adapters.SimilarArtistAdapter
import com.welvitia.margicalmusic.utils.DialogUtils
import com.welvitia.margicalmusic.utils.PrefManager

import java.io.IOException

import kotlin.TypeCastException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own click listener, so a single onClick routes every option row by comparing the
 * tapped view with each row looked up in the inflated layout.
 */
class SongOptionDialogFragment : androidx.fragment.app.DialogFragment(), View.OnClickListener {
    /**
     * Set in onCreate from the arguments and read by every handler afterwards, so no handler may
     * run before onCreate.
     */
    private lateinit var song: Song

    override fun onClick(v: View) {
        // The identity comparison works because each id is looked up in this fragment's own view;
        // a view that matches none of the ids is ignored.
        if (v === requireView().findViewById<View>(R.id.linear_song_options_artist)) {
            // Any artistId other than -1 is loaded through ArtistLoader and its info is fetched
            // through the host. A value of -1 switches to the lookup by mbid and artistName, where
            // a null artistName throws at the !!.
            if (song.artistId != -1) {
                val dialog = DialogUtils.showProgress(requireActivity(), "Fetching artist information...")
                dialog.show()
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    val artist = withContext(Dispatchers.Default) {
                        ArtistLoader.getArtist(
                            requireActivity(),
                            song.artistId
                        )
                    }
                    // The lookup only runs when the host is DashboardActivity, because the fetch
                    // goes through that activity; elsewhere the progress dialog is closed again.
                    if (activity is DashboardActivity) {
                        (activity as DashboardActivity).fetchSingleArtistInfo(
                            artist,
                            object : ArtistsAdapter.ArtistInfoLoaded {
                                // When the info arrives, the progress dialog closes,
                                // SingleArtistActivity opens with both the info and the loaded
                                // artist, and then this options dialog dismisses itself.
                                override fun onArtistInfoFound(artistInfo: ArtistInfo) {
                                    dialog.dismissWithAnimation()
                                    SingleArtistActivity.open(
                                        requireActivity(),
                                        artistInfo,
                                        artist
                                    )
                                    dismiss()
                                }
                            }
                        )
                    } else {
                        dialog.dismissWithAnimation()
                    }
                }
            } else {
                val progressDialog =
                    DialogUtils.showProgress(requireActivity(), "Fetching artist information...")
                progressDialog.show()
                if (activity is DashboardActivity) {
                    (activity as DashboardActivity).fetchSimilarArtistMoreInfo(
                        object :
                            SimilarArtistAdapter.SimilarArtistMoreInformation {
                            // No artist was loaded on this path, so the activity is opened with
                            // null in place of the artist.
                            override fun onArtistFetched(info: ArtistInfo) {
                                progressDialog.dismissWithAnimation()
                                SingleArtistActivity.open(requireActivity(), info, null)
                                dismiss()
                            }
                        }, song.mbid, song.artistName!!
                    )
                } else {
                    progressDialog.dismissWithAnimation()
                }
            }
        } else if (v === requireView().findViewById<View>(R.id.linear_songoptions_play)) {
            val dialog = DialogUtils.showProgress(requireActivity(), "Song will play in a moment...")
            dialog.show()
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                val videos = withContext(Dispatchers.Default) {
                    fetchVideos()
                }
                dialog.dismissWithAnimation()
                // Only the first search result is played. A null result from a failed search and
                // an empty list both end in the same "Song not found!" error.
                if (videos != null && !videos.isEmpty()) {
                    YoutubeVideoActivity.open(requireActivity(), videos[0], song)
                } else {
                    DialogUtils.showError(requireActivity(), "Song not found!")
                }
                // The options dialog is dismissed in both cases, after the player or the error has
                // been started.
                dismiss()
            }
        } else if (v === requireView().findViewById<View>(R.id.linear_songoptions_videos)) {
            val dialog = DialogUtils.showProgress(requireActivity(), "Fetching videos...")
            dialog.show()
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                val videos = withContext(Dispatchers.Default) {
                    fetchVideos()
                }
                dialog.dismissWithAnimation()
                // Null and empty results show the same message. Otherwise the full list goes to
                // BottomVideosFragment along with the song title, which must be non-null for the
                // !!.
                if (videos == null) {
                    DialogUtils.showError(requireActivity(), "No videos available for this song")
                } else {
                    if (!videos.isEmpty()) {
                        BottomVideosFragment.newInstance(
                            videos,
                            song.title!!
                        ).show(requireFragmentManager(), "videos")
                    } else {
                        DialogUtils.showError(
                            requireActivity(),
                            "No videos available for this song"
                        )
                    }
                }
                dismiss()
            }
        } else if (v === requireView().findViewById<View>(R.id.linear_songoptions_album)) {
            // This branch shows no progress dialog and does not dismiss the options dialog after
            // opening the album.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                val album = withContext(Dispatchers.Default) {
                    AlbumLoader.getAlbum(
                        requireActivity(),
                        song.albumId
                    )
                }
                SelectedAlbumActivity.open(requireActivity(), album)
            }
        } else if (v === requireView().findViewById<View>(R.id.linear_songoptions_share)) {
        }
    }

    /**
     * This blocks on a network search, so callers run it on a background dispatcher. For artist
     * "A" and title "B" the query is "A B". If the artist is the "<unknown>" placeholder, only the
     * title is searched. A failed search gives null.
     */
    fun fetchVideos(): List<VideoItem>? {
        // A new connector is created on every call, so nothing is cached between taps.
        val youtubeConnector = YoutubeConnector(requireActivity(), 10)
        val videos: List<VideoItem>?
        try {
            if (song.artistName != "<unknown>") {
                videos = youtubeConnector.search(song.artistName + " " + song.title)
            } else {
                videos = youtubeConnector.search(song.title.toString())
            }
        } catch (e: IOException) {
            return null
        }
        return videos
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the Song that newInstance stored under "song". If the fragment was created without
        // those arguments, casting null to Song throws here.
        song = arguments?.getSerializable("song") as Song
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requestFeature has to run before the window's content is set, so it is called here,
        // before the layout is returned, to drop the title bar.
        if (dialog != null && dialog!!.window != null)
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // Anchors the dialog to the bottom edge and stretches it to full width. The edited
        // attributes are written back by the assignment below so that the window applies them.
        dialog!!.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        val params = dialog!!.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        params?.x = 200
        dialog!!.window?.attributes = params
        // Picks the dark or light variant of the layout from the saved theme preference. Both
        // variants must contain every view id used in onViewCreated and onClick.
        return if (PrefManager.isDarkThemeSet())
            inflater.inflate(R.layout.dialogfragment_dialogoptions_dark, container, false)
        else
            inflater.inflate(R.layout.dialogfragment_dialogoptions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_song_options_name).setText(song.title)
        // Hides the rows that would reopen the screen the dialog was opened from. An artist screen
        // hides both the artist and album rows; an album screen hides only the album row.
        if (activity is SingleArtistActivity) {
            requireView().findViewById<LinearLayout>(R.id.linear_song_options_artist).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.linear_songoptions_album).visibility =
                View.GONE
        }
        if (activity is SelectedAlbumActivity) {
            requireView().findViewById<LinearLayout>(R.id.linear_songoptions_album).visibility =
                View.GONE
        }
        // Listeners are set even on hidden rows, but a GONE row can't be tapped, so onClick never
        // receives it.
        requireView().findViewById<LinearLayout>(R.id.linear_song_options_artist).setOnClickListener(
            this
        )
        requireView().findViewById<LinearLayout>(R.id.linear_songoptions_play).setOnClickListener(
            this
        )
        requireView().findViewById<LinearLayout>(R.id.linear_songoptions_videos).setOnClickListener(
            this
        )
        requireView().findViewById<LinearLayout>(R.id.linear_songoptions_album).setOnClickListener(
            this
        )
        requireView().findViewById<LinearLayout>(R.id.linear_songoptions_share).setOnClickListener(
            this
        )
        // The close label dismisses the dialog directly, without going through onClick.
        requireView().findViewById<TextView>(R.id.tv_songoptons_close).setOnClickListener {
            dismiss()
        }
    }

    companion object {

        /**
         * Returns the base DialogFragment type. The song goes into the arguments Bundle so it is
         * kept when the fragment is recreated, and onCreate reads it back under the same "song"
         * key.
         */
        fun newInstance(song: Song): androidx.fragment.app.DialogFragment {
            val fragment = SongOptionDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("song", song)
            fragment.arguments = bundle
            return fragment
        }
    }
}

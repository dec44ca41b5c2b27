/*
 * Shows videos for a song in a two-column grid, filled when SingleSongActivity calls back with
 * video items. The song travels in the arguments Bundle under the key "song": newInstance puts it
 * there and onCreate reads it back. onViewCreated sets up the grid and adapter, then registers a
 * VideosCallback with the activity. A non-empty list fills the adapter and swaps the loading
 * indicator for the grid.
 */
package com.welvitia.margicalmusic.ui.fragments._song

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.model.Song
import com.welvitia.margicalmusic.data.model.VideoItem
import com.welvitia.margicalmusic.ui.activities._single_song.SingleSongActivity
import com.welvitia.margicalmusic.ui.activities._single_song.SingleSongContract
import com.welvitia.margicalmusic.ui.adapters.VideoAdapter
import com.welvitia.margicalmusic.utils.GridSpacingItemDecoration
import com.wang.avi.AVLoadingIndicatorView

class SingleSongVideosFragment : Fragment() {
    /**
     * Read in onCreate, so it exists before any view is created.
     */
    private lateinit var song: Song
    private lateinit var adapter: VideoAdapter
    private lateinit var searchResults: List<VideoItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments or no "song" entry, casting null to the non-null Song throws,
        // so the fragment must be built with newInstance.
        song = arguments?.getSerializable("song") as Song
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_single_song_videos, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = VideoAdapter()
        // The span count of 2 here must match the first argument to GridSpacingItemDecoration
        // below, so the spacing lines up with the columns.
        requireView().findViewById<RecyclerView>(R.id.rv_single_song_videos).layoutManager = GridLayoutManager(requireActivity(), 2)
        // addItemDecoration runs on every onViewCreated call, but each call has a newly inflated
        // RecyclerView, so decorations do not stack.
        requireView().findViewById<RecyclerView>(R.id.rv_single_song_videos).addItemDecoration(
            GridSpacingItemDecoration(2,
                GridSpacingItemDecoration.dpToPx(2, requireActivity()),
                true))
        requireView().findViewById<RecyclerView>(R.id.rv_single_song_videos).adapter = adapter
        (activity as SingleSongActivity).initVideoListener(object : SingleSongContract.VideosCallback {
            // For an empty list nothing changes, so the indicator and grid keep whatever
            // visibility they had.
            override fun onVideoLoaded(videos: List<VideoItem>) {
                if (!videos.isEmpty()) {
                    // Gets a mutable copy of the list, so the adapter never holds the list the
                    // activity passed.
                    adapter.setData(videos.toMutableList())

                    // The view is gone once the user has left the song screen.
                    this@SingleSongVideosFragment.view?.findViewById<AVLoadingIndicatorView>(R.id.avi_single_song_video)?.also {
                        // Runs only after the safe call found the view, so requireView cannot
                        // throw here.
                        requireView().findViewById<AVLoadingIndicatorView>(R.id.avi_single_song_video).visibility = View.GONE
                    }
                    this@SingleSongVideosFragment.view?.findViewById<RecyclerView>(R.id.rv_single_song_videos)?.also {
                        requireView().findViewById<RecyclerView>(R.id.rv_single_song_videos).visibility = View.VISIBLE
                    }

                }
            }
        })
    }

    companion object {
        /**
         * This is the only shown place that sets the "song" argument onCreate needs.
         */
        fun newInstance(song: Song): Fragment = SingleSongVideosFragment().apply {
            arguments = Bundle().apply {
                // Song must be Serializable for putSerializable, and getSerializable in onCreate
                // reads it back under the same key.
                putSerializable("song", song)
            }
        }
    }
}

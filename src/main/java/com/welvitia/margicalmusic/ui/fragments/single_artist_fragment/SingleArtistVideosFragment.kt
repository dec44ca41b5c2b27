/*
 * Shows video search results for an artist in a two-column grid. onCreate reads the artist name
 * from the arguments that newInstance writes. onViewCreated sets up the grid and adapter, then
 * starts a background thread that searches through YoutubeConnector. That thread posts the results
 * to the main looper, where the adapter is filled and the loading indicator is swapped for the
 * grid. The background thread writes searchResults, and the posted runnable reads it.
 */
package com.welvitia.margicalmusic.ui.fragments.single_artist_fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.dataloaders.YoutubeConnector
import com.welvitia.margicalmusic.data.model.VideoItem
import com.welvitia.margicalmusic.ui.adapters.VideoAdapter
import com.welvitia.margicalmusic.utils.GridSpacingItemDecoration
import com.wang.avi.AVLoadingIndicatorView

class SingleArtistVideosFragment : Fragment() {
    private lateinit var artistName: String
    private var searchResults: MutableList<VideoItem>? = null
    private lateinit var adapter: VideoAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to String throws if the "artist_name" argument is missing, so the fragment has
        // to be created through newInstance.
        artistName = arguments?.getString("artist_name") as String

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_singleartist_videos, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = VideoAdapter()
        // The grid has two spans per row, so five videos give rows of two, two and one. The
        // decoration below uses the same count of 2.
        view.findViewById<RecyclerView>(R.id.rv_singleartist_videos).layoutManager =
            GridLayoutManager(requireActivity(), 2)
        view.findViewById<RecyclerView>(R.id.rv_singleartist_videos).addItemDecoration(
            GridSpacingItemDecoration(
                2, GridSpacingItemDecoration.dpToPx(
                    2,
                    requireActivity()
                ), true
            )
        )
        view.findViewById<RecyclerView>(R.id.rv_singleartist_videos).adapter = adapter

        // Search off the main thread, then show the results on the main thread
        object : Thread() {
            override fun run() {
                val connector =
                    YoutubeConnector(requireActivity(), 30L)
                // The result is kept in the field so the runnable posted below can read it after
                // this thread has moved on.
                searchResults = connector.search(artistName)
                // The adapter and view changes are posted to the main looper because Android views
                // may only be changed from the main thread.
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        adapter.setData(searchResults!!)
                        // The view is gone once the user has left the screen.
                        view?.findViewById<AVLoadingIndicatorView>(R.id.avi_singleartist_video)
                            ?.visibility = View.GONE
                        view?.findViewById<RecyclerView>(R.id.rv_singleartist_videos)
                            ?.visibility = View.VISIBLE
                    }
                })
            }
        }.start()
    }

    companion object {
        fun newInstance(artistName: String): Fragment {
            val fragment = SingleArtistVideosFragment()
            val bundle = Bundle()
            bundle.putString("artist_name", artistName)
            fragment.arguments = bundle
            return fragment
        }
    }

}

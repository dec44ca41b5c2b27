/*
 * Lists songs similar to the current one in a vertical RecyclerView, filled when
 * SingleSongActivity calls back. The fragment itself implements SimilarSongsCallbacks and
 * registers itself with the activity at the end of onViewCreated, after the adapter exists.
 * songsFound either hands the tracks to the adapter or shows a "no similar songs" message, and
 * error shows the activity's message. Both paths hide the loading indicator.
 */
package com.welvitia.margicalmusic.ui.fragments._song

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.model._responses.Track
import com.welvitia.margicalmusic.ui.activities._single_song.SingleSongActivity
import com.welvitia.margicalmusic.ui.activities._single_song.SingleSongContract
import com.welvitia.margicalmusic.ui.adapters.OtherSongsAdapter
import com.wang.avi.AVLoadingIndicatorView

/**
 * The activity calls songsFound and error on this fragment after initListenerForSimilarSongs.
 */
class SingleSongSimilarFragment : Fragment(), SingleSongContract.SimilarSongsCallbacks {
    /**
     * Assigned in onViewCreated before the fragment registers itself, so songsFound can use it.
     */
    private lateinit var adapter: OtherSongsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_single_song_similar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view gets a new adapter, so songs set on an earlier view are not carried over.
        adapter = OtherSongsAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_single_song_other).layoutManager = LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.rv_single_song_other).adapter = adapter
        (activity as SingleSongActivity).initListenerForSimilarSongs(this)
    }

    companion object {
        fun newInstance(): Fragment = SingleSongSimilarFragment()
    }

    override fun songsFound(songs: List<Track>) {
        // The block runs only when the layout has the indicator, and each step inside looks the
        // view up again by id.
        requireView().findViewById<AVLoadingIndicatorView>(R.id.avi_single_song_other)?.also {
            requireView().findViewById<AVLoadingIndicatorView>(R.id.avi_single_song_other).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_single_song_other).visibility = View.VISIBLE
            // On an empty list the RecyclerView is still made visible but holds no items, and the
            // error text is shown with it.
            if (!songs.isEmpty()) {
                adapter.setData(songs)
            } else {
                requireView().findViewById<TextView>(R.id.tv_single_song_similar_error).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_single_song_similar_error).text = "No similar songs found!"
            }
        }


    }

    /**
     * Unlike songsFound, this leaves the RecyclerView's visibility unchanged and shows only the
     * message.
     */
    override fun error(message: String) {
        requireView().findViewById<AVLoadingIndicatorView>(R.id.avi_single_song_other)?.also {
            requireView().findViewById<AVLoadingIndicatorView>(R.id.avi_single_song_other).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_single_song_similar_error).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_single_song_similar_error).text = message
        }
    }
}

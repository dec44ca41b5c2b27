/*
 * Shows an artist's other tracks in a vertical list. onViewCreated builds the list and its
 * adapter, then asks the hosting SingleArtistActivity to fetch the songs, passing itself as the
 * callback. When the activity calls onOtherSongsLoaded, the loading indicator is hidden, the list
 * is shown and the tracks go to the adapter.
 */
package com.welvitia.margicalmusic.ui.fragments.single_artist_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.model._responses.Track
import com.welvitia.margicalmusic.ui.activities._single_artist.SingleArtistActivity
import com.welvitia.margicalmusic.ui.activities._single_artist.SingleArtistContract
import com.welvitia.margicalmusic.ui.adapters.OtherSongsAdapter
import com.wang.avi.AVLoadingIndicatorView

class SingleArtistOtherSongsFragment : Fragment(),
    SingleArtistContract.OtherSongs {
    /**
     * The activity calls this only after onViewCreated has asked for songs. It needs the adapter
     * set there and a live view, because requireView throws when the fragment has no view.
     */
    override fun onOtherSongsLoaded(songs: List<Track>) {
        requireView().findViewById<AVLoadingIndicatorView>(R.id.avi_singleartist_other).visibility =
            View.GONE
        requireView().findViewById<RecyclerView>(R.id.rv_singleartist_other).visibility =
            View.VISIBLE
        adapter.setData(songs)
    }

    private lateinit var adapter: OtherSongsAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_artist_othersongs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is created and attached before the request below, so even an immediate
        // callback finds it ready.
        adapter = OtherSongsAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_singleartist_other).layoutManager =
            LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.rv_singleartist_other).adapter = adapter


        (activity as SingleArtistActivity).getOtherSongsFromServer(this)
    }

    companion object {
        fun newInstance(
        ): Fragment {
            return SingleArtistOtherSongsFragment()
        }
    }

}

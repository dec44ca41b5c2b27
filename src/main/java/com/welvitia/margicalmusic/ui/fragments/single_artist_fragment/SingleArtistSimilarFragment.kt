/*
 * Shows artists similar to the current one in a three-column grid. onViewCreated sets up the grid,
 * its adapter and its spacing, then asks the hosting SingleArtistActivity for similar artists with
 * this fragment as the callback. similarArtistsFetched then swaps the loading indicator for the
 * grid and fills the adapter. newInstance stores the artist name in the arguments under the key
 * "artist_name".
 */
package com.welvitia.margicalmusic.ui.fragments.single_artist_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.model._responses.SArtist
import com.welvitia.margicalmusic.ui.activities._single_artist.SingleArtistActivity
import com.welvitia.margicalmusic.ui.activities._single_artist.SingleArtistContract
import com.welvitia.margicalmusic.ui.adapters.SimilarArtistAdapter
import com.welvitia.margicalmusic.utils.GridSpacingItemDecoration
import com.wang.avi.AVLoadingIndicatorView

class SingleArtistSimilarFragment : Fragment(), SingleArtistContract.SimilarArtists {
    /**
     * The activity calls this with the fetched artists. It relies on the adapter from
     * onViewCreated and on a live view, since requireView throws when the view is gone.
     */
    override fun similarArtistsFetched(artists: List<SArtist>) {
        requireView().findViewById<AVLoadingIndicatorView>(R.id.avi_singleartist_similar_artists).visibility =
            View.GONE
        requireView().findViewById<RecyclerView>(R.id.rv_singleartist_other_similar_artist).visibility =
            View.VISIBLE
        adapter.setData(artists)
    }

    private lateinit var adapter: SimilarArtistAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_similar_artists, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = SimilarArtistAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_singleartist_other_similar_artist).adapter =
            adapter
        // The grid has three spans per row, so seven artists fill rows of three, three and one.
        requireView().findViewById<RecyclerView>(R.id.rv_singleartist_other_similar_artist).layoutManager =
            GridLayoutManager(requireActivity(), 3)

        // The spacing comes from dpToPx with the value 2. It goes to a decoration built with the
        // same span count of 3 as the layout manager, so both agree on the number of columns.
        val spacingInPixels = GridSpacingItemDecoration.dpToPx(2, requireActivity())
        requireView().findViewById<RecyclerView>(R.id.rv_singleartist_other_similar_artist)
            .addItemDecoration(GridSpacingItemDecoration(3, spacingInPixels, true))
        (activity as SingleArtistActivity).getSimilarArtist(this)
    }

    companion object {
        fun newInstance(artistName: String): Fragment {
            val fragment = SingleArtistSimilarFragment()
            val bundle = Bundle()
            bundle.putString("artist_name", artistName)
            fragment.arguments = bundle
            return fragment
        }
    }

}

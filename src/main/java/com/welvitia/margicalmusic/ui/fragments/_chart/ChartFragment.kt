/*
 * Shows two chart lists, top artists and top songs, each with a loading indicator that is hidden
 * once its data arrives. On view creation it sets up the toolbar and both adapters, then asks the
 * injected presenter to fetch both lists. The presenter answers through onArtistsFetched,
 * onSongsFetched or onError. The layout and the menu are both picked from the dark-theme
 * preference. Destroying the view tells the presenter to drop its pending requests, so results no
 * longer reach a view that is gone.
 */
package com.welvitia.margicalmusic.ui.fragments._chart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.model._responses.TopArtists
import com.welvitia.margicalmusic.data.model._responses.TopSongs
import com.welvitia.margicalmusic.ui.activities.SettingsPageActivity
import com.welvitia.margicalmusic.ui.adapters.OtherSongsAdapter
import com.welvitia.margicalmusic.ui.adapters.SimilarArtistAdapter
import com.welvitia.margicalmusic.ui.base.BaseFragment
import com.welvitia.margicalmusic.utils.AlertUtills
import com.welvitia.margicalmusic.utils.PrefManager
import com.wang.avi.AVLoadingIndicatorView

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter

class ChartFragment : BaseFragment(), ChartFragmentContract.View {

    /**
     * Filled by dependency injection in onAttach, before onViewCreated first uses it; setPresenter
     * can also replace it.
     */
    @Inject
    internal lateinit var presenter: ChartFragmentContract.Presenter

    /**
     * Both adapters are created in onViewCreated, so the fetch callbacks must not arrive before it
     * runs; the fetches are only started at the end of that method.
     */
    private lateinit var adapter: SimilarArtistAdapter
    private lateinit var adapterSongs: OtherSongsAdapter
    private var topArtists: TopArtists? = null

    override fun onArtistsFetched(artists: TopArtists) {
        topArtists = artists
        // Each list swaps its own indicator for its recycler view, so the two results can arrive
        // in either order.
        requireView().findViewById<AVLoadingIndicatorView>(R.id.avi_chart_artist).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rv_chart_top_artists).visibility = View.VISIBLE
        // Show at most the first 30 artists
        if (artists.artists.artist.size > 30) {
            // subList returns the first 30 entries, indices 0 to 29; with 45 artists, the last 15
            // are dropped.
            adapter.setData(artists.artists.artist.subList(0, 30))
        } else {
            adapter.setData(artists.artists.artist)
        }
    }

    override fun onSongsFetched(songs: TopSongs) {
        requireView().findViewById<AVLoadingIndicatorView>(R.id.avi_chart_song).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rv_chart_top_songs).visibility = View.VISIBLE
        adapterSongs.setData(songs.tracks.track)
    }

    override fun setPresenter(presenter: ChartFragmentContract.Presenter) {
        this.presenter = presenter
    }

    override fun onError(message: String) {
        AlertUtills.errorTop(message, requireActivity())
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the presenter is set before any later lifecycle
        // step reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The dark-theme check here must agree with the one in onCreateOptionsMenu, or layout and
        // menu styles will mismatch.
        return inflater.inflate(if (PrefManager.isDarkThemeSet()) R.layout.fragment_charts_dark else R.layout.fragment_charts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar_charts)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.title = ""
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
        adapter = SimilarArtistAdapter()
        adapterSongs = OtherSongsAdapter()
        adapterSongs.displayType = 4
        // The animation adapters wrap the data adapters, while setData in the fetch callbacks goes
        // to the inner adapter kept in the field.
        requireView().findViewById<RecyclerView>(R.id.rv_chart_top_artists).adapter = ScaleInAnimationAdapter(adapter)
        requireView().findViewById<RecyclerView>(R.id.rv_chart_top_songs).adapter = SlideInBottomAnimationAdapter(adapterSongs)

        // Started only after both adapters are assigned, because the fetch callbacks write into
        // them.
        presenter.fetchTopArtist()
        presenter.fetchTopSongs()
    }

    /**
     * Passes straight through to the presenter; the result goes to the given callback rather than
     * to this view.
     */
    fun fetchSimilarArtistMoreInfo(callback: SimilarArtistAdapter.SimilarArtistMoreInformation, mBid: String?, name: String) {
        presenter.fetchSimilarArtistMoreInfo(callback, mBid, name)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the presenter's subscriptions so a late result cannot call requireView on a
        // destroyed view, which would throw.
        presenter.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu variant follows the same preference as the layout chosen in onCreateView.
        if (!PrefManager.isDarkThemeSet()) {
            inflater.inflate(R.menu.chart_menu, menu)
        } else {
            inflater.inflate(R.menu.chart_menu_dark, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Unmatched items fall through to super.
        when (item.itemId) {
            R.id.music_settings -> {
                // Opens the settings screen from the menu item defined in either chart menu.
                SettingsPageActivity.open(requireActivity())
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun newInstance(): Fragment {
            return ChartFragment()
        }
    }

}

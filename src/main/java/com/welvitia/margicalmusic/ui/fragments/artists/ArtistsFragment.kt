/*
 * Shows every loaded artist in a three-column grid, where the user can filter them by name or
 * shuffle their order. The artist list is loaded off the main thread once the view exists and is
 * kept in data. Both the search box listener and the shuffle button read data before handing a
 * list to the adapter. The adapter receives the injected presenter so it can ask for each artist's
 * details. Injection happens in onAttach, before any view code uses the presenter, and the
 * presenter is told to tear down in onDestroy.
 */
package com.welvitia.margicalmusic.ui.fragments.artists

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.dataloaders.ArtistLoader
import com.welvitia.margicalmusic.data.model.Artist
import com.welvitia.margicalmusic.ui.activities.SettingsPageActivity
import com.welvitia.margicalmusic.ui.adapters.ArtistsAdapter
import com.welvitia.margicalmusic.ui.base.BaseFragment
import com.welvitia.margicalmusic.utils.GridSpacingItemDecoration
import com.welvitia.margicalmusic.utils.PrefManager

import dagger.android.support.AndroidSupportInjection

import java.util.ArrayList
import java.util.Collections

import javax.inject.Inject

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArtistsFragment : BaseFragment(), ArtistFragmentContract.View {
    /**
     * Filled by Dagger in onAttach, and setPresenter can replace it afterwards.
     */
    @Inject
    internal lateinit var presenter: ArtistFragmentContract.Presenter
    override fun setPresenter(presenter: ArtistFragmentContract.Presenter) {
        this.presenter = presenter
    }

    private lateinit var artistsAdapter: ArtistsAdapter
    /**
     * This is the full, unfiltered artist list. It stays null until the loading coroutine
     * finishes, so both listeners treat null as nothing to show yet.
     */
    private var data: List<Artist>? = null

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so the presenter is set before onViewCreated passes it to
        // the adapter.
        AndroidSupportInjection.inject(this);
        super.onAttach(context)
    }

    override fun onError(message: String) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        // The dark-theme preference picks between two layouts, which both need the view ids looked
        // up below.
        return inflater.inflate(if (!PrefManager.isDarkThemeSet()) R.layout.fragment_artists else R.layout.fragment_artists_dark, container, false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar_artist))
        (activity as AppCompatActivity).supportActionBar?.title = ""
        // Initializing View Objects
        setHasOptionsMenu(true)
        artistsAdapter = ArtistsAdapter(presenter)
        // The adapter is wrapped for slide-in animation, while data updates still go to the inner
        // artistsAdapter.
        requireView().findViewById<RecyclerView>(R.id.rv_artists).adapter = SlideInBottomAnimationAdapter(artistsAdapter)
        requireView().findViewById<RecyclerView>(R.id.rv_artists).layoutManager = GridLayoutManager(requireActivity(), 3)
        // The column count 3 matches the GridLayoutManager span, and 2 dp is converted to pixels
        // for the current screen.
        requireView().findViewById<RecyclerView>(R.id.rv_artists).addItemDecoration(GridSpacingItemDecoration(3,GridSpacingItemDecoration.dpToPx(2,requireActivity()), true))
        // Scoped to the view lifecycle, so the load is cancelled if the view is destroyed first.
        // Loading runs on Default, then the result returns to Main before the adapter is touched.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            data = withContext(Dispatchers.Default) {
                ArtistLoader.getAllArtists(requireActivity())
            }
            artistsAdapter.setViewHolderToDisplay(1)
            artistsAdapter.setData(data!!)
        }
        requireView().findViewById<EditText>(R.id.et_search_artist)
                .addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        // Typing before the load finishes, or when there are no artists, leaves
                        // the grid unchanged.
                        if (data.isNullOrEmpty()) return
                        // Filtering starts at two characters. For example, "a" keeps the full
                        // list, while "ab" filters it.
                        if (editable!!.length > 1) {
                            val list = ArrayList<Artist>()
                            // Each keystroke filters from the full list, not the previous result,
                            // so deleting characters widens the matches again.
                            for (artist in data!!) {
                                // Matching is a case-insensitive substring test, so "AB" matches
                                // an artist named "Cabaret".
                                if (artist.name.toLowerCase().contains(editable.toString().toLowerCase())) {
                                    list.add(artist)
                                }
                            }
                            artistsAdapter.setData(list)
                        } else {
                            // Clearing the box down to one character or fewer restores the whole
                            // list.
                            artistsAdapter.setData(data!!)
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                })
        requireView().findViewById<ImageButton>(R.id.ib_artits_shuffle).setOnClickListener(object :
                android.view.View.OnClickListener {
            override fun onClick(view: android.view.View) {
                data?.let {
                    if (it.isNotEmpty()) {
                        // The shuffle reorders data in place, so later search results also follow
                        // the shuffled order.
                        Collections.shuffle(it)
                        artistsAdapter.setData(it)
                    }
                }
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is torn down with the fragment itself, not with its view.
        presenter.onDestroy()
    }

    /**options menu for artists fragment
     * this method is called when option menu is created
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (!PrefManager.isDarkThemeSet()) {
            inflater.inflate(R.menu.chart_menu, menu)
        } else {
            inflater.inflate(R.menu.chart_menu_dark, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * this methods called when an item in the options menu is selected
     * @param item is the menuItem that is selected
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.music_settings) {

            // After the settings screen opens, the event still passes to super, and super's result
            // is returned.
            SettingsPageActivity.open(requireActivity())
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Creates an instance with no arguments, since the fragment needs nothing passed in before
         * it is attached.
         */
        fun newInstance(): Fragment = ArtistsFragment()
    }
}

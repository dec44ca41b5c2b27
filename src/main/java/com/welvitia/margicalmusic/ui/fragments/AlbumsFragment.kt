/*
 * Shows the albums from AlbumLoader in a two-column grid with a search box that narrows the list.
 * The dark-theme preference picks the layout in onCreateView and the menu in onCreateOptionsMenu.
 * onViewCreated sets up the toolbar and creates the adapter. It then starts a background load of
 * all albums and attaches the search watcher. The loaded list is kept in data, so each query
 * filters the full set rather than the previous result. The settings menu item opens the settings
 * screen.
 */
package com.welvitia.margicalmusic.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.dataloaders.AlbumLoader
import com.welvitia.margicalmusic.data.model._albums.Album
import com.welvitia.margicalmusic.ui.activities.SettingsPageActivity
import com.welvitia.margicalmusic.ui.adapters.AlbumAdapter
import com.welvitia.margicalmusic.ui.base.BaseFragment
import com.welvitia.margicalmusic.utils.GridSpacingItemDecoration
import com.welvitia.margicalmusic.utils.PrefManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlbumsFragment : BaseFragment() {

    private lateinit var adapter: AlbumAdapter
    /**
     * Holds the full loaded album list. It stays empty until the background load finishes, and the
     * search watcher always filters from it, never from what the adapter currently shows.
     */
    private var data: List<Album> = ArrayList()

    companion object {
        fun newInstance(): Fragment {
            return AlbumsFragment()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (!PrefManager.isDarkThemeSet()) {
            inflater.inflate(R.layout.fragment_albums, container, false)
        } else {
            inflater.inflate(R.layout.fragment_albums_dark, container, false)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host is not an AppCompatActivity, which is needed to make the
        // toolbar the support action bar.
        val activity = activity as AppCompatActivity

        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar_albums)
        activity.setSupportActionBar(toolbar)
        // Clears the title so the action bar shows no text of its own.
        activity.supportActionBar?.let {
            it.title = ""
        }
        // Without this, onCreateOptionsMenu below is not called for this fragment.
        setHasOptionsMenu(true)

        // The adapter must exist before the coroutine and the search watcher call setData on it.
        adapter = AlbumAdapter()

        requireView().findViewById<RecyclerView>(R.id.rv_albums).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_albums).layoutManager =
                GridLayoutManager(requireActivity(), 2)
        // The span count of 2 matches the GridLayoutManager above, and the 2 dp gap is converted
        // to pixels for the current screen density.
        requireView().findViewById<RecyclerView>(R.id.rv_albums).addItemDecoration(
                GridSpacingItemDecoration(2,
                        GridSpacingItemDecoration.dpToPx(2, requireActivity()), true)
        )

        // Runs in the view's lifecycle scope, so the load is cancelled if the view is destroyed
        // first. The query runs on Dispatchers.Default and setData runs back on the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            data = withContext(Dispatchers.Default) {
                AlbumLoader.getAllAlbums(requireActivity())
            }
            // Text typed before the load finishes is not applied here. The full list is shown
            // until the search text next changes.
            adapter.setData(data)
        }

        // Filter albums by artist name or title once the query has more than one character
        requireView().findViewById<EditText>(R.id.et_search_album).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // There is nothing to filter while the loaded list is empty or still loading.
                if (data.isEmpty()) return
                // Typing "a" shows the whole list. Typing "ab" keeps albums whose lowercased
                // artist or title contains "ab", such as the title "Abbey Road". Deleting back to
                // one or zero characters restores data.
                if (editable!!.length > 1) {
                    // Lowercasing both the query and each album field makes the match
                    // case-insensitive, using the default locale.
                    val query = editable.toString().toLowerCase()
                    val filteredList = ArrayList<Album>()
                    data.forEach { album ->
                        if ((album.artistName.toLowerCase().contains(query)) || (album.title.toLowerCase(
                                ).contains(query))
                        ) {
                            filteredList.add(album)
                        }
                    }
                    adapter.setData(filteredList)
                } else {
                    adapter.setData(data)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // Picks the menu resource that matches the layout chosen in onCreateView.
        if (!PrefManager.isDarkThemeSet()) {
            menuInflater.inflate(R.menu.chart_menu, menu)
        } else {
            menuInflater.inflate(R.menu.chart_menu_dark, menu)
        }
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only music_settings is handled. Every item, handled or not, still goes to the
        // superclass, whose result is returned.
        when (item.itemId) {
            R.id.music_settings -> {
                SettingsPageActivity.open(requireActivity())
            }
        }
        return super.onOptionsItemSelected(item)
    }

}

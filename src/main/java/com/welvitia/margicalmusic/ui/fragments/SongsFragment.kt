/*
 * Shows the songs returned by SongLoader in a list, with a text search and a shuffle button, and
 * picks light or dark layouts and menus from the dark-theme preference. Once the view exists, the
 * songs load on a background dispatcher into data, which the search watcher and the shuffle button
 * both read before handing a list to songsAdapter. Search builds filteredList and passes it to
 * initSearch, while a short query or a shuffle passes the full list to setData. The toolbar
 * becomes the activity's action bar, and its menu opens the settings page.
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
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.dataloaders.SongLoader
import com.welvitia.margicalmusic.data.model.Song
import com.welvitia.margicalmusic.ui.activities.SettingsPageActivity
import com.welvitia.margicalmusic.ui.adapters.SongsAdapter
import com.welvitia.margicalmusic.utils.PrefManager
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SongsFragment : Fragment() {
    var songsAdapter: SongsAdapter = SongsAdapter()
    /**
     * Stays null until the load coroutine finishes, so search and shuffle do nothing before then.
     */
    var data : List<Song>? = null
    private var filteredList : ArrayList<Song>? = null
    companion object {

        fun newInstance(): Fragment {
            return SongsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The dark-theme preference chooses between two layouts, so both must hold the view ids
        // used in onViewCreated.
        return inflater.inflate(
            if (!PrefManager.isDarkThemeSet())
                R.layout.fragment_songs
            else R.layout.fragment_songs_dark, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity)
            .setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar_songs))

        (requireActivity() as AppCompatActivity).supportActionBar?.title = ""
        setHasOptionsMenu(true)

        requireView().findViewById<RecyclerView>(R.id.rv_songs).layoutManager = LinearLayoutManager(requireActivity())
        // The adapter is wrapped for a slide-in animation, but data is still pushed to
        // songsAdapter itself.
        requireView().findViewById<RecyclerView>(R.id.rv_songs).adapter = SlideInBottomAnimationAdapter(songsAdapter)

        songsAdapter.displayAd = false

        // The coroutine is tied to the view's lifecycle, so the load is cancelled if the view is
        // destroyed before it completes; views are only touched back on Main.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {

            // load songs off the main thread
            data = withContext(Dispatchers.Default) {
                SongLoader.getAllSongs(requireActivity())
            }

            // With no songs, the empty-state text is shown in place of the list.
            if (data!!.isNotEmpty()) {
                songsAdapter.setData(data!!, requireActivity().supportFragmentManager)
            } else {
                requireView().findViewById<TextView>(R.id.tv_songs_no_music).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rv_songs).visibility = View.GONE
            }


        }

        requireView().findViewById<EditText>(R.id.et_search_song).addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // This returns early while songs are still loading or when none were found.
                if(data.isNullOrEmpty()) return

                // The filter runs only from two characters up. For example, "ro" matches a song
                // titled "Heroes", while clearing the field or leaving one character restores the
                // full list.
                if (s!!.length > 1) {
                    val query = s.toString().lowercase(Locale.getDefault())
                    filteredList = ArrayList()
                    for (song in data!!) {
                        if (
                            song.artistName!!.lowercase(Locale.getDefault()).contains(query)
                            ||
                            song.title!!.lowercase(Locale.getDefault()).contains(query)
                        ) {
                            filteredList!!.add(song)
                        }
                    }

                    songsAdapter.initSearch(filteredList!!)
                }else songsAdapter.setData(data!!, requireFragmentManager())
            }
        })

        requireView().findViewById<ImageButton>(R.id.ib_songs_shuffle).setOnClickListener {
            shuffleSongs(it)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (!PrefManager.isDarkThemeSet())
            inflater.inflate(R.menu.chart_menu, menu)
        else
            inflater.inflate(R.menu.chart_menu_dark, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Opening settings does not consume the event; the result still comes from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.music_settings -> {
                SettingsPageActivity.open(requireActivity())
            }
        }
        return super.onOptionsItemSelected(item)
    }


    private fun shuffleSongs(view: View) {
        data?.let {
            if(it.isNotEmpty()) {
                // This reorders data in place, so later searches and resets also use the shuffled
                // order.
                Collections.shuffle(it)
                songsAdapter.setData(it, requireFragmentManager())
            }

        }

    }

}

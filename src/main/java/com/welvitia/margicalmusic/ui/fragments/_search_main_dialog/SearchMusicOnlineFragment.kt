/*
 * Shows song search results sent in by the hosting DashboardActivity. When the view is created it
 * colors the empty-state label to match the theme preference, attaches an OtherSongsAdapter to the
 * list, and registers a callback with the activity. On each result the callback hides the loading
 * indicator. It then maps the matches to Track objects for the adapter, or, if there are none,
 * hides the list and shows the label.
 */
package com.welvitia.margicalmusic.ui.fragments._search_main_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.model._responses.Artist
import com.welvitia.margicalmusic.data.model._responses.SearchedSongOnlineModel
import com.welvitia.margicalmusic.data.model._responses.SearchedTracks
import com.welvitia.margicalmusic.data.model._responses.Track
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardActivity
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardContract
import com.welvitia.margicalmusic.ui.adapters.OtherSongsAdapter
import com.welvitia.margicalmusic.utils.PrefManager
import com.wang.avi.AVLoadingIndicatorView

class SearchMusicOnlineFragment : Fragment() {

    companion object {
        fun newInstance(): Fragment {
            return SearchMusicOnlineFragment();
        }
    }

    /**
     * Assigned in onViewCreated, so this lateinit field must not be read before the view exists.
     */
    private lateinit var adapter: OtherSongsAdapter;
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_online, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);

        // The dark theme gets white label text and any other setting gets darkColor, so this
        // chooses between exactly two colors.
        if (PrefManager.isDarkThemeSet())
            requireView().findViewById<TextView>(R.id.tv_search_online).setTextColor(
                requireActivity().resources.getColor(R.color.white)
            );
        else
            requireView().findViewById<TextView>(R.id.tv_search_online).setTextColor(
                requireActivity().resources.getColor(R.color.darkColor));

        adapter = OtherSongsAdapter();
        requireView().findViewById<RecyclerView>(R.id.rv_search_online).adapter = adapter;
        // Set to 4 before any data reaches the adapter through setData.
        adapter.displayType = 4;
        (activity as DashboardActivity).initOnlineMusicSearch(object : DashboardContract.InitSearchOnline{
            // Runs each time the activity delivers results. requireView throws if the fragment's
            // view has already been destroyed.
            override fun onSongsFound(data: SearchedSongOnlineModel) {
                requireView().findViewById<AVLoadingIndicatorView>(R.id.avi_search_online).visibility = View.GONE;
                if (data.results.trackmatches.track.isNotEmpty()) {
                    val list = ArrayList<Track>();
                    for(track : SearchedTracks in data.results.trackmatches.track){
                        // Each Track reuses the match's mbid as both the artist id and the track
                        // id, and its url for both the artist and the track. Fields the search
                        // does not supply are left null.
                        list.add(
                            Track(
                                null,
                                Artist(track.mbid, track.artist, track.url),
                                track.image,
                                null,
                                track.mbid,
                                track.name,
                                null,
                                null,
                                track.url
                            )
                        )
                    }
                    // The list replaces the label only when at least one match came back.
                    requireView().findViewById<RecyclerView>(R.id.rv_search_online).visibility = View.VISIBLE;
                    requireView().findViewById<TextView>(R.id.tv_search_online).visibility = View.GONE;
                    adapter.setData(list);
                }else {
                    requireView().findViewById<RecyclerView>(R.id.rv_search_online).visibility = View.GONE;
                    requireView().findViewById<TextView>(R.id.tv_search_online).visibility = View.VISIBLE;
                }
            }

        });
    }

}

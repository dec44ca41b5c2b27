/*
 * Lists songs from the device that match the search text typed in the enclosing dialog. When its
 * view is created it loads every song on a background dispatcher into data and registers a
 * callback with DashboardActivity, which must be the host, to receive queries. Each query filters
 * data on the main thread and either fills the adapter or shows a themed empty-results message.
 * Until loading finishes, data is an empty list, so early queries match nothing and show the empty
 * message.
 */
package com.welvitia.margicalmusic.ui.fragments._search_main_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.dataloaders.SongLoader
import com.welvitia.margicalmusic.data.model.Song
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardActivity
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardContract
import com.welvitia.margicalmusic.ui.adapters.SongsAdapter
import com.welvitia.margicalmusic.utils.ConsoleUtils
import com.welvitia.margicalmusic.utils.PrefManager
import com.wang.avi.AVLoadingIndicatorView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchMusicLocallyFragment : Fragment() {
    /**
     * Full song list searched by onSearch; replaced once the background load completes.
     */
    lateinit var data: ArrayList<Song>
    private var songsAdapter= SongsAdapter()
    companion object{
        fun newInstance(): Fragment{
            return SearchMusicLocallyFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_locally,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rv_search_locally).adapter=songsAdapter
        // Set before the load starts so a query arriving during loading iterates an empty list
        // rather than an uninitialised property.
        data= ArrayList<Song>()
        // Load all songs off the main thread, then keep them for searching
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            data = withContext(Dispatchers.Default) {
                SongLoader.getAllSongs(requireActivity())
            }
        }

        (activity as DashboardActivity).initSearch(object :DashboardContract.InitSearch{
            override fun onSearch(query: String) {
                ConsoleUtils.print(" locally ",query)
                if (requireView().findViewById<AVLoadingIndicatorView>(R.id.avi_search_locally)!=null){
                    requireView().findViewById<AVLoadingIndicatorView>(R.id.avi_search_locally).visibility=View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_search_locallly).visibility=View.GONE
                    var results= ArrayList<Song>()
                    for (song in data){
                        // Case-insensitive substring match on artist or title, e.g. query "Beat"
                        // matches artist "The Beatles" because both sides are lower-cased; a song
                        // whose artist or title is null throws here.
                        if (song.artistName!!.toLowerCase().contains(query.toLowerCase())||song.title!!.toLowerCase().contains(query.toLowerCase())){
                            results.add(song)
                        }
                    }
                    // The loading indicator is hidden in both branches within this same call, so
                    // it is never visible across frames.
                    if (results.size>0){
                        requireView().findViewById<AVLoadingIndicatorView>(R.id.avi_search_locally).visibility=View.GONE
                        requireView().findViewById<TextView>(R.id.tv_search_locallly).visibility=View.GONE
                        requireView().findViewById<RecyclerView>(R.id.rv_search_locally).visibility=View.VISIBLE
                        songsAdapter.setData(results,childFragmentManager)
                    }
                    else{
                        requireView().findViewById<RecyclerView>(R.id.rv_search_locally).visibility=View.GONE
                        requireView().findViewById<AVLoadingIndicatorView>(R.id.avi_search_locally).visibility=View.GONE
                        requireView().findViewById<TextView>(R.id.tv_search_locallly).visibility=View.VISIBLE
                        // The empty-results text is white on the dark theme and the accent colour
                        // otherwise.
                        if (PrefManager.isDarkThemeSet()){
                            requireView().findViewById<TextView>(R.id.tv_search_locallly).setTextColor(requireActivity().resources.getColor(R.color.white))
                        }else{
                            requireView().findViewById<TextView>(R.id.tv_search_locallly).setTextColor(requireActivity().resources.getColor(R.color.colorAccent))
                        }

                    }

                }

            }

        })
    }

}

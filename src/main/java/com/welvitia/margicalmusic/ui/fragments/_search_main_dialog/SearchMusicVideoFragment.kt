/*
 * Searches for videos and shows the results in a two-column grid. onViewCreated sets up the
 * adapter, layout and spacing, then registers a query callback with DashboardActivity. Each query
 * starts a new background thread that runs YoutubeConnector.search and stores the result in
 * searchResults. It then posts a runnable to the main looper that hides the spinner and shows
 * either the grid or the empty label. That field is written on the worker thread and read in the
 * posted runnable.
 */
package com.welvitia.margicalmusic.ui.fragments._search_main_dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.dataloaders.YoutubeConnector
import com.welvitia.margicalmusic.data.model.VideoItem
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardActivity
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardContract
import com.welvitia.margicalmusic.ui.adapters.VideoAdapter
import com.welvitia.margicalmusic.utils.ConsoleUtils
import com.welvitia.margicalmusic.utils.GridSpacingItemDecoration
import com.wang.avi.AVLoadingIndicatorView

class SearchMusicVideoFragment : Fragment() {

    companion object{
        fun newInstance(): Fragment {
            return SearchMusicVideoFragment();
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_online_videos, container, false);
    }

    lateinit var adapter : VideoAdapter;
    /**
     * Holds the latest search result. It is null before any search and after a failed one.
     */
    var searchResults: List<VideoItem>? = null;
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        adapter = VideoAdapter();
        // The display type is set before the adapter is attached.
        adapter.setDisplayType(2);
        requireView().findViewById<RecyclerView>(R.id.rv_search_video).adapter = adapter;
        // The span count of 2 matches the two columns given to GridSpacingItemDecoration, whose 2
        // dp spacing is converted to pixels for this activity.
        requireView().findViewById<RecyclerView>(R.id.rv_search_video).layoutManager = GridLayoutManager(requireActivity(), 2);
        requireView().findViewById<RecyclerView>(R.id.rv_search_video).addItemDecoration(
            GridSpacingItemDecoration(2,
                GridSpacingItemDecoration.dpToPx(2, requireActivity()), true))

        (activity as DashboardActivity).initSearchForVideos(object : DashboardContract.IniVideoSearch{
            // The query is passed on unchanged, with no check for blank text.
            override fun onSearch(query: String) {
                ConsoleUtils.print("Query ", query);
                object :Thread(){
                    public override fun run() {
                        try
                        {
                            // The connector is built inside the try, so a failed requireActivity
                            // on a detached fragment is caught like a search failure.
                            val youtubeConnector = YoutubeConnector(requireActivity(), 30);
                            // If search throws, the results are cleared and the empty state is
                            // shown.
                            searchResults = youtubeConnector.search(query);
                        }
                        catch (e: Exception)
                        {
                            searchResults = null
                            e.printStackTrace()
                        }

                        // The views may only be changed on the main thread, so the update is
                        // posted to the main looper.
                        Handler(Looper.getMainLooper()).post(Runnable
                        {
                            //Updating the list view with the results of the search, while it is there
                            view?.findViewById<AVLoadingIndicatorView>(R.id.avi_search_video)?.visibility = View.GONE;
                            // This one check covers both outcomes, null after an exception and an
                            // empty list from the search.
                            if(!searchResults.isNullOrEmpty()){
                                // Past the null check, the cast only narrows the nullable type.
                                adapter.setData(searchResults as List<VideoItem>);
                                view?.findViewById<RecyclerView>(R.id.rv_search_video)?.visibility = View.VISIBLE;
                                // The empty label uses the id tv_search_online inside
                                // fragment_online_videos.
                                view?.findViewById<TextView>(R.id.tv_search_online)?.visibility = View.GONE;

                            }else{
                                view?.findViewById<RecyclerView>(R.id.rv_search_video)?.visibility = View.GONE;
                                view?.findViewById<TextView>(R.id.tv_search_online)?.visibility = View.VISIBLE;
                            }

                        })
                    }
                }.start();
            }
        });
    }
}

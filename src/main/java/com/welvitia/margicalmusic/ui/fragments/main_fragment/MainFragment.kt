/*
 * Builds the library home screen: a delayed banner ad, short previews of songs, artists, genres
 * and albums, "View All" links and a search field. onViewCreated creates the four adapters,
 * attaches them to their RecyclerViews and then starts LoadSongs. LoadSongs reads all four
 * libraries on a background thread into the fragment's fields and then fills the adapters on the
 * main thread in onPostExecute. The adapters must therefore exist before the task starts.
 * onDestroyView notifies the presenter and cancels any load still running.
 */
package com.welvitia.margicalmusic.ui.fragments.main_fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.dataloaders.AlbumLoader
import com.welvitia.margicalmusic.data.dataloaders.ArtistLoader
import com.welvitia.margicalmusic.data.dataloaders.GenreLoader
import com.welvitia.margicalmusic.data.dataloaders.SongLoader
import com.welvitia.margicalmusic.data.model.Artist
import com.welvitia.margicalmusic.data.model.ArtistInfo
import com.welvitia.margicalmusic.data.model.GenreSongModel
import com.welvitia.margicalmusic.data.model.Song
import com.welvitia.margicalmusic.data.model._albums.Album
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardActivity
import com.welvitia.margicalmusic.ui.adapters.AlbumAdapter
import com.welvitia.margicalmusic.ui.adapters.ArtistsAdapter
import com.welvitia.margicalmusic.ui.adapters.GenreAdapter
import com.welvitia.margicalmusic.ui.adapters.SongsAdapter
import com.welvitia.margicalmusic.ui.base.BaseFragment
import com.welvitia.margicalmusic.ui.fragments._search_main_dialog.SearchMainDialogFragment
import com.welvitia.margicalmusic.utils.PrefManager
import com.wang.avi.AVLoadingIndicatorView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter

class MainFragment : BaseFragment(), MainFragmentContract.View {
    private lateinit var adapter: SongsAdapter
    private lateinit var albumAdapter: AlbumAdapter
    private lateinit var artistAdapter: ArtistsAdapter
    private lateinit var genreAdapter: GenreAdapter
    @Inject
    internal lateinit var presenter: MainFragmentContract.Presenter

    /**
     * Nullable and replaced whole by LoadSongs.doInBackground; onPostExecute reads it with !!, so
     * it must hold a list by then.
     */
    private var songs: ArrayList<Song>? = ArrayList()
    private var artists: List<Artist> = ArrayList()
    /**
     * Cleared and rebuilt on each onPostExecute, so a second load does not add each genre twice.
     */
    private var genreNames: MutableList<GenreSongModel> = ArrayList()
    private var albums: List<Album> = ArrayList()
    /**
     * Keeps the running task so that onDestroyView can cancel it.
     */
    private var loadSongs: AsyncTask<String, Void, String>? = null

    override fun setPresenter(presenter: MainFragmentContract.Presenter) {
        this.presenter = presenter
    }



    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the presenter is set before onViewCreated
        // passes it to ArtistsAdapter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both the light and dark layouts must contain every view id that is looked up below, or
        // those lookups fail.
        return  inflater.inflate(if(!PrefManager.isDarkThemeSet()) R.layout.fragment_main else R.layout.fragment_main_dark,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mAdView = requireView().findViewById<AdView>(R.id.adView_main_one)
        // Hidden at first; only the AdListener set in the delayed block makes it visible again.
        mAdView.visibility = View.GONE
        val h = Handler()
        val delay = 1500 //milliseconds


        // Runs 1500 ms later, when the view may no longer exist; requireView then throws, and the
        // catch only prints the trace.
        h.postDelayed({
            try {
                val adRequest = AdRequest.Builder().build()
                val mAdView =
                    requireView().findViewById<AdView>(R.id.adView_main_one)
                mAdView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // the fragment's view may already be gone when the ad arrives
                        if (this@MainFragment.view?.findViewById<AdView>(R.id.adView_main_one) != null) {
                            val mAdView =
                                requireView().findViewById<AdView>(R.id.adView_main_one)
                            mAdView.visibility = View.VISIBLE
                        }
                    }
                }
                val mAdView2 =
                    requireView().findViewById<AdView>(R.id.adView_main_one)
                mAdView2.loadAd(adRequest)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, delay.toLong())

        adapter = SongsAdapter()
        genreAdapter = GenreAdapter()
        // Only the artist adapter gets the presenter.
        artistAdapter = ArtistsAdapter(presenter)
        albumAdapter = AlbumAdapter()
        // The animation wrappers hold the inner adapters, so the data set on albumAdapter,
        // artistAdapter and genreAdapter later still reaches the lists.
        requireView().findViewById<RecyclerView>(R.id.rv_mainfragment_albums).adapter = ScaleInAnimationAdapter(albumAdapter)
        requireView().findViewById<RecyclerView>(R.id.rv_mainfragment_artists)!!.adapter = ScaleInAnimationAdapter(artistAdapter)
        requireView().findViewById<RecyclerView>(R.id.rv_mainfragment_genres)!!.adapter = ScaleInAnimationAdapter(genreAdapter)

        requireView().findViewById<RecyclerView>(R.id.rv_mainfragment_songs)!!.layoutManager = LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.rv_mainfragment_songs)!!.adapter = adapter
        // Started after all four adapters are assigned, because onPostExecute calls setData on
        // each of them; doInBackground ignores the "" argument.
        loadSongs = LoadSongs().execute("")

        // A click opens SearchMainDialogFragment in childFragmentManager under the tag
        // "search_fragment".
        requireView().findViewById<EditText>(R.id.et_main_fragment_search).setOnClickListener{ _->
            SearchMainDialogFragment.newInstance().show(childFragmentManager, "search_fragment")
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is told first, and then the load is cancelled.
        presenter.onDestroy()
        // A load still running would come back to a view that is gone.
        loadSongs?.cancel(true)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onArtistInfoFetched(info: ArtistInfo) {
    }

    override fun onError(message: String) {
    }

    /**
     * As an inner class, the task reads and writes the fragment's fields and calls its requireView
     * and requireActivity.
     */
    @SuppressLint("StaticFieldLeak")
    internal inner class LoadSongs : AsyncTask<String, Void, String>() {


        /**
         * Runs off the main thread and loads songs, artists, the genre library and albums in that
         * order. buildGenresLibrary fills GenreLoader.mGenresSongCountHashMap, which onPostExecute
         * reads; the returned string only marks that the work finished.
         */
        override fun doInBackground(vararg strings: String): String? {

            songs = SongLoader.getAllSongs(requireActivity())
            artists = ArtistLoader.getAllArtists(requireActivity())
            GenreLoader.buildGenresLibrary(requireActivity())
            albums = AlbumLoader.getAllAlbums(requireActivity())

            return "Executed"
        }

        override fun onPostExecute(s: String) {
            // The loading indicator is hidden first, whichever branch follows.
            if (requireView().findViewById<AVLoadingIndicatorView>(R.id.avi_main_fragment) != null) {
                requireView().findViewById<AVLoadingIndicatorView>(R.id.avi_main_fragment)!!.visibility = View.GONE
            }

            // An empty song list shows the no-music text and returns before any adapter gets data,
            // so all preview lists stay empty.
            if (songs!!.isEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_main_no_music).visibility = View.VISIBLE
                return
            } else {
                requireView().findViewById<LinearLayout>(R.id.linear_music_available).visibility =
                    View.VISIBLE
            }

            /// set a click listener on view all for songs, artists, albums

            if(requireView().findViewById<TextView>(R.id.tv_mainfragment_allsongs) == null){
                return
            }
            // The label shows the full count, not the preview size; for example, 120 songs gives
            // "View All (120)" while only 4 are listed.
            requireView().findViewById<TextView>(R.id.tv_mainfragment_allsongs).text = "View All (" + songs!!.size + ")"
            // Each View All link sets FRAGMENT_INDEX on DashboardActivity and then calls
            // changeViewToPreviousState and replaceFragment in that order; the cast throws
            // ClassCastException under any other activity.
            requireView().findViewById<TextView>(R.id.tv_mainfragment_allsongs)
                .setOnClickListener {
                    (activity as DashboardActivity).FRAGMENT_INDEX = "songs"
                    (activity as DashboardActivity).changeViewToPreviousState()
                    (activity as DashboardActivity).replaceFragment()

                }

            requireView().findViewById<TextView>(R.id.tv_mainfragment_allartists).text = "View All (" + artists.size + ")"
            requireView().findViewById<TextView>(R.id.tv_mainfragment_allartists)
                .setOnClickListener {
                    (activity as DashboardActivity).FRAGMENT_INDEX = "artists"
                    (activity as DashboardActivity).changeViewToPreviousState()
                    (activity as DashboardActivity).replaceFragment()

                }
            requireView().findViewById<TextView>(R.id.tv_mainfragment_allbums).text = "View All (" + albums.size + ")"
            requireView().findViewById<TextView>(R.id.tv_mainfragment_allbums)
                .setOnClickListener {
                    (activity as DashboardActivity).FRAGMENT_INDEX = "albums"
                    (activity as DashboardActivity).changeViewToPreviousState()
                    (activity as DashboardActivity).replaceFragment()

                }
            // set up music data for songs////
            if (songs!!.size > 4) {
                // The preview keeps at most 4 songs: with 10 songs, subList(0, 4) passes items 0
                // to 3 as a view of the same list.
                adapter.setData(songs!!.subList(0, 4), requireActivity().supportFragmentManager)
            } else {
                adapter.setData(songs!!, requireActivity().supportFragmentManager)
            }

            ////////////////////// set up artist data//////////////////////////////////////
            artistAdapter.setViewHolderToDisplay(0)
            // At most 15 artists are shown; with 40 artists, subList(0, 15) passes the first 15,
            // and 15 or fewer pass the whole list.
            if (artists.size > 15) {
                artistAdapter.setData(artists.subList(0, 15))
            } else {
                artistAdapter.setData(artists)
            }
            //////////////////set up genre data//////////////////////////////////////////////
            genreNames.clear()
            // Builds one GenreSongModel per map entry from the genre key, the first song in that
            // genre and the entry's value; this runs on the main thread once per genre.
            for ((key, value) in GenreLoader.mGenresSongCountHashMap) {
                val song = GenreLoader.getFirstSongInGenre(key, requireActivity())
                val genreSongModel = GenreSongModel(key , song , value)
                genreNames.add(genreSongModel)

            }
            genreAdapter.setData(genreNames)
            // Set after setData, so the genre preview carries no ad slot.
            genreAdapter.displayAd = false
            ///////////////////////set up album data/////////////////////////////////////////
            if (albums.size > 10) {
                // At most 10 albums are shown; with 12 albums, only the first 10 are passed.
                albumAdapter.setData(albums.subList(0, 10))
            } else {
                albumAdapter.setData(albums)
            }
            // Overwrites the album label set earlier with the text "View all(N)"; the click
            // listener set earlier stays in place.
            requireView().findViewById<TextView>(R.id.tv_mainfragment_allbums).text = "View all(" + albums.size + ")"
        }

        /**
         * No setup runs before the background work starts.
         */
        override fun onPreExecute() {}
    }



    companion object {
        /**
         * Returns a new MainFragment with no arguments; the presenter comes later from injection
         * in onAttach.
         */
        fun newInstance(): Fragment = MainFragment()
    }
}

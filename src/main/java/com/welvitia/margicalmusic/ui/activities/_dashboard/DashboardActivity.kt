/*
 * Hosts the main screen: a five-tab bottom bar (home, songs, artists, albums, chart) that swaps
 * one fragment into framelayout_dashboard and tints the active tab. The string FRAGMENT_INDEX is
 * the shared state. onClick sets it, changeViewToPreviousState recolors the bar from it, and the
 * task queued by replaceFragment later reads it to pick the fragment and its tag. Search text from
 * onMusicQuery goes to the registered listeners and to the injected presenter. The presenter's
 * online results come back through onResults to the online listener.
 */
package com.welvitia.margicalmusic.ui.activities._dashboard

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.model.Artist
import com.welvitia.margicalmusic.data.model._responses.SearchedSongOnlineModel
import com.welvitia.margicalmusic.ui.adapters.ArtistsAdapter
import com.welvitia.margicalmusic.ui.adapters.SimilarArtistAdapter
import com.welvitia.margicalmusic.ui.base.BaseActivity
import com.welvitia.margicalmusic.ui.fragments.AlbumsFragment
import com.welvitia.margicalmusic.ui.fragments.SongsFragment
import com.welvitia.margicalmusic.ui.fragments._chart.ChartFragment
import com.welvitia.margicalmusic.ui.fragments.artists.ArtistsFragment
import com.welvitia.margicalmusic.ui.fragments.main_fragment.MainFragment
import com.welvitia.margicalmusic.utils.ConsoleUtils
import com.welvitia.margicalmusic.utils.PrefManager
import com.welvitia.margicalmusic.utils.ThemeUtils
import com.welvitia.sinema.data.ext.changeColor
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import kotlinx.android.synthetic.main.activity_dashboard.*
import javax.inject.Inject

class DashboardActivity : BaseActivity(), View.OnClickListener, HasSupportFragmentInjector , DashboardContract.View {

    /**
     * Returned by supportFragmentInjector, so Dagger can inject fragments attached to this
     * activity.
     */
    @Inject
    lateinit internal var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit internal var presenter: DashboardContract.Presenter


    /**
     * Current tab key: home, songs, artists, albums or profile, where the chart tab uses profile.
     * The queued replaceFragment task reads it when it runs, not when it is queued.
     */
    var FRAGMENT_INDEX = "home"

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector

    /**
     * Delivers results of presenter.searchSongFromApi. They are dropped silently when no online
     * listener is registered.
     */
    override fun onResults(data: SearchedSongOnlineModel) {
        onlineSearchListener?.onSongsFound(data)
    }

    override fun onError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }


    /**
     * Replaces the presenter that AndroidInjection set in onCreate.
     */
    override fun setPresenter(presenter: DashboardContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Registers this activity as the click handler for all five tab views, then shows home. It
     * runs on every onCreate, so a recreated activity also resets to the home fragment.
     */
    private fun setUpBottomNavBar() {
        iv_dashboard_songs.setOnClickListener(this)
        iv_dashboard_artist.setOnClickListener(this)
        iv_dashboard_albums.setOnClickListener(this)
        iv_dashboard_chart.setOnClickListener(this)
        framelayout_dashboard_home_btn.setOnClickListener(this)

        FRAGMENT_INDEX = "home"
        replaceFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected before super.onCreate, so the presenter and fragment injector are
        // ready before any fragment attaches.
        AndroidInjection.inject(this@DashboardActivity)
        super.onCreate(savedInstanceState)
        // Dark mode swaps the whole layout, so both layouts must define every view id used below.
        if (!PrefManager.isDarkThemeSet())
            setContentView(R.layout.activity_dashboard)
        else
            setContentView(R.layout.activity_dashboard_dark)

        ThemeUtils.determineStatusBar(window, this)
        setUpBottomNavBar()
        internetListeners()
    }

    /**
     * Tints the selected tab with colorPrimaryDark (1) and the others white (2), based on
     * FRAGMENT_INDEX. For example, going from songs to artists paints artists dark and songs,
     * albums and chart white. An unknown key leaves all colors unchanged.
     */
    fun changeViewToPreviousState() {
        when (FRAGMENT_INDEX) {
            "albums" -> {
                changeViewColor(iv_dashboard_albums, tv_dashboard_albums, 1)
                changeViewColor(iv_dashboard_songs, tv_dashboard_songs, 2)
                changeViewColor(iv_dashboard_artist, tv_dashboard_artists, 2)
                changeViewColor(iv_dashboard_chart, tv_dashboard_chart, 2)
            }
            "artists" -> {
                changeViewColor(iv_dashboard_artist, tv_dashboard_artists, 1)
                changeViewColor(iv_dashboard_songs, tv_dashboard_songs, 2)
                changeViewColor(iv_dashboard_albums, tv_dashboard_albums, 2)
                changeViewColor(iv_dashboard_chart, tv_dashboard_chart, 2)
            }
            "profile" -> {
                changeViewColor(iv_dashboard_songs, tv_dashboard_songs, 2)
                changeViewColor(iv_dashboard_artist, tv_dashboard_artists, 2)
                changeViewColor(iv_dashboard_albums, tv_dashboard_albums, 2)
            }
            "home" -> {
                changeViewColor(iv_dashboard_songs, tv_dashboard_songs, 2)
                changeViewColor(iv_dashboard_artist, tv_dashboard_artists, 2)
                changeViewColor(iv_dashboard_albums, tv_dashboard_albums, 2)
                changeViewColor(iv_dashboard_chart, tv_dashboard_chart, 2)
            }
            "songs" -> {
                changeViewColor(iv_dashboard_songs, tv_dashboard_songs, 1)
                changeViewColor(iv_dashboard_artist, tv_dashboard_artists, 2)
                changeViewColor(iv_dashboard_albums, tv_dashboard_albums, 2)
                changeViewColor(iv_dashboard_chart, tv_dashboard_chart, 2)
            }
            else -> {
            }
        }
    }

    /**
     * Each tab sets its key, recolors the bar and queues a fragment swap. Tapping the tab that is
     * already active returns early, so its fragment is not recreated.
     */
    override fun onClick(view: View?) {

        if (view == iv_dashboard_songs) {
            if (FRAGMENT_INDEX == "songs")
                return

            FRAGMENT_INDEX = "songs"
            changeViewToPreviousState()
            replaceFragment()


        } else if (view == iv_dashboard_artist) {
            if (FRAGMENT_INDEX == "artists")
                return

            FRAGMENT_INDEX = "artists"
            changeViewToPreviousState()
            replaceFragment()

        } else if (view == iv_dashboard_albums) {
            if (FRAGMENT_INDEX == "albums")
                return

            FRAGMENT_INDEX = "albums"
            changeViewToPreviousState()
            replaceFragment()
        } else if (view == iv_dashboard_chart) {
            // The chart button is tracked under the key profile, which getHomeFragment maps to
            // ChartFragment.
            if (FRAGMENT_INDEX == "profile")
                return

            FRAGMENT_INDEX = "profile"
            changeViewColor(iv_dashboard_chart, tv_dashboard_chart, 1)
            changeViewToPreviousState()
            replaceFragment()
        } else if (view == framelayout_dashboard_home_btn) {
            if (FRAGMENT_INDEX == "home")
                return
            FRAGMENT_INDEX = "home"
            changeViewToPreviousState()
            replaceFragment()
        }
    }

    /**
     * Any value other than 1 gives the white, inactive look.
     */
    private fun changeViewColor(imageView: ImageView, textView: TextView, whichColor: Int) {
        if (whichColor == 1) {
            imageView.changeColor(this@DashboardActivity, R.color.colorPrimaryDark)
            textView.setTextColor(resources.getColor(R.color.colorPrimaryDark))
        } else {
            imageView.changeColor(this@DashboardActivity, android.R.color.white)
            textView.setTextColor(resources.getColor(android.R.color.white))
        }
    }

    /**
     * Posts the swap to the current thread's looper instead of committing at once. The fragment is
     * chosen when the task runs, so two quick taps both build the fragment of the last tab chosen.
     */
    fun replaceFragment() {
        val handler = Handler()
        handler.post {
            val fragment = getHomeFragment()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            transaction.replace(R.id.framelayout_dashboard, fragment, FRAGMENT_INDEX)
            // Commits even after state has been saved instead of throwing, but the change may be
            // lost if the activity is later restored. The tab key also serves as the fragment tag.
            transaction.commitAllowingStateLoss()
        }
    }


    /**
     * This method and fetchSingleArtistInfo below pass the adapter callbacks to the presenter
     * unchanged.
     */
    fun fetchSimilarArtistMoreInfo(callback: SimilarArtistAdapter.SimilarArtistMoreInformation, mBid: String?, name: String) {
        presenter.fetchSimilarArtistMoreInfo(callback,mBid,name)
    }


    private var searchListener: DashboardContract.InitSearch? = null

    /**
     * Sends one query to the local search listener, the video search listener and the presenter's
     * online search. Each listener is optional and is skipped when null.
     */
    fun onMusicQuery(query: String) {
        searchListener?.onSearch(query)
        videoSearch?.onSearch(query)
        presenter.searchSongFromApi(query)
    }

    fun initSearch(searchListener: DashboardContract.InitSearch) {
        ConsoleUtils.print("Search init","initiated")
        // Only one listener is kept, and a later registration replaces the earlier one. The video
        // and online listeners below work the same way.
        this.searchListener = searchListener
    }

    private var videoSearch: DashboardContract.IniVideoSearch? = null
    fun initSearchForVideos(searchListener: DashboardContract.IniVideoSearch) {
        this.videoSearch = searchListener
    }

    private var onlineSearchListener: DashboardContract.InitSearchOnline? = null
    fun initOnlineMusicSearch(listener: DashboardContract.InitSearchOnline) {
        this.onlineSearchListener = listener
    }


    /**
     * Builds a new fragment on every call, so switching tabs never reuses an earlier instance.
     */
    private fun getHomeFragment(): Fragment {
        when (FRAGMENT_INDEX) {
            "home" -> return MainFragment.newInstance()
            "songs" -> return SongsFragment.newInstance()
            "artists" -> return ArtistsFragment.newInstance()
            "albums" -> return AlbumsFragment.newInstance()
            "profile" -> return ChartFragment.newInstance()
        }
        // Any unknown key falls back to the home fragment.
        return MainFragment.newInstance()
    }

    fun fetchSingleArtistInfo(artist: Artist, callback: ArtistsAdapter.ArtistInfoLoaded) {
        presenter.fetchSingleArtistInfo(artist,callback)
    }


}

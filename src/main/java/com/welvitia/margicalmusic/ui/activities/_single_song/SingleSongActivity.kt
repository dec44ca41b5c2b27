/*
 * Shows one song's artwork, title and artist above a three-tab pager of lyrics, videos and similar
 * songs. Each tab's fragment registers its callback through one of the init methods, which also
 * starts that tab's lookup. The presenter handles lyrics and similar songs, while videos are
 * searched on a background thread. Results come back through the matching contract method and are
 * forwarded to the stored callback, so each init call must come before its results arrive. A
 * connectivity monitor keeps isConnected current and shows or dismisses an offline dialog.
 */
package com.welvitia.margicalmusic.ui.activities._single_song

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.palette.graphics.Palette
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.dataloaders.YoutubeConnector
import com.welvitia.margicalmusic.data.model.Song
import com.welvitia.margicalmusic.data.model.VideoItem
import com.welvitia.margicalmusic.data.model._responses.LyricsResult
import com.welvitia.margicalmusic.data.model._responses.Track
import com.welvitia.margicalmusic.ui.activities.yotutube.YoutubeVideoActivity
import com.welvitia.margicalmusic.ui.fragments._song.SingleSongLyricsFragment
import com.welvitia.margicalmusic.ui.fragments._song.SingleSongSimilarFragment
import com.welvitia.margicalmusic.ui.fragments._song.SingleSongVideosFragment
import com.welvitia.margicalmusic.utils.AlertUtills
import com.welvitia.margicalmusic.utils.DialogUtils
import com.welvitia.margicalmusic.utils.MagicalUtils
import com.welvitia.margicalmusic.utils.PrefManager
import com.welvitia.margicalmusic.utils.ToolbarUtills
import com.welvitia.margicalmusic.utils.ViewPagerAdapter
import com.welvitia.margicalmusic.utils.network.Monitor
import com.welvitia.margicalmusic.utils.network.Tovuti
import com.welvitia.sinema.data.ext.GlideApp

import dagger.android.AndroidInjection

import javax.inject.Inject

class SingleSongActivity : AppCompatActivity(), SingleSongContract.View {

    /**
     * Filled by AndroidInjection in onCreate; setPresenter can later replace it.
     */
    @Inject
    internal lateinit var presenter: SingleSongContract.Presenter

    companion object {
        /**
         * The song travels as a serializable extra under the key "song", which onCreate reads back
         * with the same key.
         */
        fun open(context: Context, song: Song) {
            val goToSong = Intent(context, SingleSongActivity::class.java)
            goToSong.putExtra("song", song)
            context.startActivity(goToSong)
        }
    }

    private lateinit var song: Song
    private var tovuti: Tovuti? = null
    private var offlineDialog: cn.pedant.SweetAlert.SweetAlertDialog? = null
    /**
     * Written by the connectivity listener and read by initVideoListener to decide whether a video
     * search may start.
     */
    var isConnected = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter exists before any restored
        // fragment calls an init method that uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        if (PrefManager.isDarkThemeSet()) {
            setContentView(R.layout.activity_single_song_dark)
        } else {
            setContentView(R.layout.activity_single_song)
        }

        internetListeners()

        val toolbar = findViewById<Toolbar>(R.id.toolbar_single_song)
        ToolbarUtills.backHomeToolbar(toolbar, "", this)
        // The song must be assigned here, before populateUi and setUpFragment, because both read
        // it.
        song = intent?.extras?.getSerializable("song") as Song

        populateUi()
        setUpFragment()

        // The button has three outcomes: null results mean the search has not finished or never
        // started, an empty list means nothing matched, and otherwise the first video opens.
        findViewById<FloatingActionButton>(R.id.imageButton_single_song_play).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (searchResults != null) {
                    if (!searchResults?.isEmpty()!!) {
                        YoutubeVideoActivity.open(this@SingleSongActivity, searchResults!![0], song)
                    } else {
                        AlertUtills.errorBottom("No videos found", this@SingleSongActivity)
                    }
                } else {
                    AlertUtills.infoBottom("Fetching video..", this@SingleSongActivity)
                }

            }
        })
        // The banner ad request is delayed 1500 ms on the main thread's handler, after the rest of
        // the screen has been set up.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                val adRequest = AdRequest.Builder().build()
                findViewById<AdView>(R.id.adView_selected_song).loadAd(adRequest)
            }
        }, 1500)
    }

    fun internetListeners() {
        tovuti = Tovuti.from(this)
                .monitor(object : Monitor.ConnectivityListener {
                    override//we will write what to do whenever connectivity changes. either to internet or no internet.
                    fun onConnectivityChanged(newStatus: Int, isConnected: Boolean, isFast: Boolean) {

                        // Kept on the activity so that a later initVideoListener call sees the
                        // current state.
                        this@SingleSongActivity.isConnected = isConnected

                        try {
                            // A new dialog is built on every change but shown only when offline;
                            // offlineDialog keeps the last shown one so a later connected event
                            // can dismiss it.
                            val dialog = DialogUtils.showInformation(this@SingleSongActivity, "Internet Connection", "Magical music requires internet connection to work")
                            if (!isConnected) {
                                dialog.setConfirmText("Switch on")
                                dialog.setCancelText("Cancel")
                                dialog.setConfirmClickListener { sweetAlertDialog ->
                                    dialog.dismissWithAnimation()
                                    val dialogIntent = Intent(Settings.ACTION_SETTINGS)
                                    startActivityForResult(dialogIntent, 9003)
                                }
                                dialog.setOnCancelListener(object : DialogInterface.OnCancelListener {
                                    override fun onCancel(dialogInterface: DialogInterface) {
                                        dialog.dismissWithAnimation()
                                        // Cancelling the offline prompt closes the whole screen.
                                        finish()
                                    }
                                })
                                dialog.show()
                                offlineDialog = dialog
                            } else {
                                //HERE WHEN CONNECTED, WE DISMISS DIALOG
                                offlineDialog?.let { dialog ->
                                    if (dialog.isShowing) {
                                        dialog.dismissWithAnimation()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }

    private fun setUpFragment() {
        val fragmentManager = supportFragmentManager
        val viewPagerAdapter = ViewPagerAdapter(fragmentManager)
        val viewPager = findViewById<ViewPager>(R.id.vp_single_song)
        // With three pages, a limit of 3 keeps every page alive, so tab fragments are not
        // recreated when the user switches tabs.
        viewPager.offscreenPageLimit = 3
        val handler = Handler()
        // The fragments are added in a posted runnable, which runs on the main thread after
        // onCreate returns; tab order is Lyrics, Videos, Similar.
        handler.post(object : Runnable {
            override fun run() {
                viewPagerAdapter.addFragment(SingleSongLyricsFragment.newInstance(), "Lyrics")
                viewPagerAdapter.addFragment(SingleSongVideosFragment.newInstance(song), "Videos")
                viewPagerAdapter.addFragment(SingleSongSimilarFragment.newInstance(), "Similar")
                findViewById<ViewPager>(R.id.vp_single_song).adapter = viewPagerAdapter
                findViewById<TabLayout>(R.id.tablayout_single_song).setupWithViewPager(findViewById<ViewPager>(R.id.vp_single_song))
            }
        })
    }

    private fun populateUi() {

        // An empty trackImage means a local track, so the album art URI is built from albumId;
        // otherwise trackImage is loaded as given.
        val image: Any = if (song.trackImage == "") {
            MagicalUtils.getAlbumArtUri(song.albumId)
        } else {
            song.trackImage!!
        }

        GlideApp.with(this).asBitmap().load(image)
                .error(R.drawable.logo_no_name)
                .placeholder(R.drawable.logo_no_name)
                .listener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // Palette works asynchronously, so the status bar is recoloured some time
                        // after the image is shown.
                        Palette.from(resource!!).generate(object : Palette.PaletteAsyncListener {
                            override fun onGenerated(palette: Palette?) {
                                // The status bar takes the muted swatch's colour, and only when
                                // the palette also has a vibrant swatch.
                                if (palette != null && palette.vibrantSwatch != null) {
                                    val vibrant = palette.mutedSwatch
                                    if (vibrant != null) {
                                        MagicalUtils.setStatusBarColor(this@SingleSongActivity, vibrant.rgb)
                                    }
                                }
                            }
                        })
                        // Returning false lets Glide still place the bitmap into the ImageView.
                        return false
                    }

                    // Returning false leaves failure handling to Glide, which shows the error
                    // drawable.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                .into(findViewById<ImageView>(R.id.iv_single_song))
        findViewById<TextView>(R.id.tv_single_song_name).text = song.title
        findViewById<TextView>(R.id.tv_single_song_artist).text = song.artistName
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item!!.itemId) {

            android.R.id.home -> {
                finish()
            }
        }
        // After finishing on the home button, the item is still passed to the superclass.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Set only by initLyricsFragCallback; a lyrics result arriving before that call would hit an
     * uninitialised lateinit property.
     */
    private lateinit var lyricsFragmentCallbacks: SingleSongContract.LyricFragmentCallbacks

    fun initLyricsFragCallback(listener: SingleSongContract.LyricFragmentCallbacks) {
        this.lyricsFragmentCallbacks = listener
        val term: String

        // For artist "Adele", the term is "Adele " followed by the sterilized title; any artist
        // name containing "unknown" is left out, so only the title is searched.
        term = if (song.artistName!!.contains("unknown")) {
            MagicalUtils.sterilizeString(song.title!!)
        } else {
            song.artistName + " " + MagicalUtils.sterilizeString(song.title!!)
        }
        presenter.fetchLyrics(term)
    }

    override fun onLyricsFetched(lyrics: LyricsResult) {
        lyricsFragmentCallbacks.onLyricsFound(lyrics)
    }

    /**
     * General presenter errors are ignored here; lyrics and similar-song failures have their own
     * callbacks.
     */
    override fun onError(message: String) {

    }

    override fun onLyricsNotFound(message: String) {
        lyricsFragmentCallbacks.noLyricsFound(message)
    }

    /**
     * Set only by initListenerForSimilarSongs, which must run before the presenter reports similar
     * songs.
     */
    private lateinit var similarSongsListener: SingleSongContract.SimilarSongsCallbacks

    fun initListenerForSimilarSongs(listener: SingleSongContract.SimilarSongsCallbacks) {
        this.similarSongsListener = listener
        presenter.fetchSimilarSongs(song.artistName!!, song.title!!)
    }

    override fun onSimilarSongsFetched(songs: List<Track>) {
        similarSongsListener.songsFound(songs)
    }

    override fun onSimilarSongsError(message: String) {
        similarSongsListener.error(message)

    }

    override fun setPresenter(presenter: SingleSongContract.Presenter) {
        this.presenter = presenter
    }

    private lateinit var videosListener: SingleSongContract.VideosCallback
    /**
     * Stays null until the background search finishes; the play button reads it to tell "still
     * fetching" from "no results".
     */
    var searchResults: MutableList<VideoItem>? = null

    fun initVideoListener(listener: SingleSongContract.VideosCallback) {
        this.videosListener = listener
        // When offline, no search starts, searchResults stays null and the play button keeps
        // showing "Fetching video..".
        if (isConnected) {
            fetchVideos()
        }
    }


    private fun fetchVideos() {
        // The search runs on its own thread and writes searchResults there; the callback is then
        // posted to the main looper, so the fragment receives results on the UI thread.
        object : Thread() {
            override fun run() {
                val videoSearch = YoutubeConnector(this@SingleSongActivity, 10)
                // Only the exact name "<unknown>" drops the artist here, unlike the lyrics term,
                // which checks for "unknown" anywhere in the name.
                if (song.artistName != "<unknown>") {
                    searchResults = videoSearch.search(song.artistName + " " + song.title)
                } else {
                    searchResults = videoSearch.search(song.title.toString())
                }
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        videosListener.onVideoLoaded(searchResults!!)
                    }

                })
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the monitor ends connectivity callbacks, which would otherwise keep creating
        // dialogs for a destroyed activity.
        tovuti?.stop()
    }
}

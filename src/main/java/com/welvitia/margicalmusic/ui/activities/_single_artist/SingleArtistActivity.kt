/*
 * Shows one artist's screen. onCreate reads the required ArtistInfo and the optional Artist from
 * the launching intent, loads the artist image into a banner and a round avatar, and fills a
 * tabbed pager with four or five fragments. Callers register a listener through
 * initAlbumListenerForAlbums, getOtherSongsFromServer or getSimilarArtist, which store it and ask
 * the injected presenter to fetch by artist name. The presenter's View callbacks then pass the
 * result to the stored listener, so each listener must be registered before its result arrives.
 */
package com.welvitia.margicalmusic.ui.activities._single_artist

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.palette.graphics.Palette
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.model.Artist
import com.welvitia.margicalmusic.data.model.ArtistInfo
import com.welvitia.margicalmusic.data.model._albums.ArtistTopAlbums
import com.welvitia.margicalmusic.data.model._albums.CombinedArtistLocalOnlineAlbums
import com.welvitia.margicalmusic.data.model._responses.SArtist
import com.welvitia.margicalmusic.data.model._responses.Track
import com.welvitia.margicalmusic.ui.adapters.SimilarArtistAdapter
import com.welvitia.margicalmusic.ui.fragments.single_artist_fragment.SingleArtistAlbumsFragment
import com.welvitia.margicalmusic.ui.fragments.single_artist_fragment.SingleArtistLocalSongsFragment
import com.welvitia.margicalmusic.ui.fragments.single_artist_fragment.SingleArtistOtherSongsFragment
import com.welvitia.margicalmusic.ui.fragments.single_artist_fragment.SingleArtistSimilarFragment
import com.welvitia.margicalmusic.ui.fragments.single_artist_fragment.SingleArtistVideosFragment
import com.welvitia.margicalmusic.ui.views.CircleImageView
import com.welvitia.margicalmusic.utils.MagicalUtils
import com.welvitia.margicalmusic.utils.PrefManager
import com.welvitia.margicalmusic.utils.ToolbarUtills
import com.welvitia.margicalmusic.utils.ViewPagerAdapter
import com.welvitia.sinema.data.ext.GlideApp

import dagger.android.AndroidInjection

import javax.inject.Inject

/**
 * Acts as the View for the injected presenter and as a relay between presenter results and the
 * listeners registered by callers.
 */
class SingleArtistActivity : AppCompatActivity(), SingleArtistContract.View {

    private lateinit var artistInfo: ArtistInfo
    private var artistObject: Artist? = null

    private lateinit var vAdapter: ViewPagerAdapter
    private var SINGLE_ARTIST_CURRENT_FRAGMENT = "songs"

    /**
     * These are set only by the three registration methods. The matching View callback throws
     * UninitializedPropertyAccessException if its result arrives before a listener is registered.
     */
    private lateinit var listener: SingleArtistContract.AlbumsLoaded
    private lateinit var otherSongsListener: SingleArtistContract.OtherSongs
    private lateinit var similarArtistListener: SingleArtistContract.SimilarArtists

    private var combinedAlbums: CombinedArtistLocalOnlineAlbums? = null
    companion object {
        /**
         * onCreate reads both extras back under the same keys, so "artist" and "artistObject" must
         * stay in step with it. A null artistObject is allowed and removes the "Yours" tab.
         */
        fun open(context: Context, artist: ArtistInfo, artistObject: Artist?) {
            val intent = Intent(context, SingleArtistActivity::class.java)
            intent.putExtra("artist", artist)
            intent.putExtra("artistObject", artistObject)
            context.startActivity(intent)
        }
    }
    /**
     * Filled by AndroidInjection.inject at the start of onCreate; setPresenter can replace it
     * afterwards.
     */
    @Inject
    internal lateinit var presenter: SingleArtistContract.Presenter
    override fun setPresenter(presenter: SingleArtistContract.Presenter) {
        this.presenter = presenter
    }

    override fun onError(message: String) {

    }

    /**
     * Unwraps topalbums.album so the listener receives only the plain album list.
     */
    override fun onArtistsAlbumsFetched(albums: ArtistTopAlbums) {
        listener.onAlbumsLoaded(albums.topalbums.album)
    }

    override fun onSimilarArtistsFetched(artists: List<SArtist>) {
        similarArtistListener.similarArtistsFetched(artists)
    }

    override fun onOtherSongsFetchedSuccessfully(tracks: List<Track>) {
        otherSongsListener.onOtherSongsLoaded(tracks)
    }

    /**
     * The listener is stored before the request so the presenter's reply has a target. artistInfo
     * is assigned in onCreate, so this and the two methods below work only after onCreate has run.
     */
    fun initAlbumListenerForAlbums(listener: SingleArtistContract.AlbumsLoaded) {
        this.listener = listener
       presenter.fetchArtistAlbum(artistInfo.artist.name)
    }

    fun getOtherSongsFromServer(listener: SingleArtistContract.OtherSongs) {
        otherSongsListener = listener
        presenter.fetchArtistOtherSongs(artistInfo.artist.name)
    }

    fun getSimilarArtist(listener: SingleArtistContract.SimilarArtists) {
        similarArtistListener = listener
        presenter.fetchSimilarArtist(artistInfo.artist.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter exists before any fragment
        // restored by super can call the registration methods.
        AndroidInjection.inject(this)
            super.onCreate(savedInstanceState)
        // Both layouts are searched for the same view ids below, so each must contain all of them.
        if (PrefManager.isDarkThemeSet()) {
            setContentView(R.layout.activity_single_artist_dark)
        } else
            setContentView(R.layout.activity_single_artist)

        val toolbar = findViewById<Toolbar>(R.id.toolbar_singleartist)
        ToolbarUtills.backHomeToolbar(toolbar, "", this)

        // The "artist" extra is required: if it is missing, the cast of null to the non-null
        // ArtistInfo throws.
        artistInfo = intent?.getSerializableExtra("artist") as ArtistInfo
        artistObject = if (intent != null && intent.getSerializableExtra("artistObject") != null) intent?.getSerializableExtra("artistObject") as Artist
        else null
        findViewById<TextView>(R.id.tv_singleartist_name).text = artistInfo.artist.name

        // The source is imageUrl when it is non-null, otherwise entry 3 of the image list, so that
        // list needs at least four entries whenever imageUrl is null.
        GlideApp.with(this)
            .asBitmap()
            .load(artistInfo.artist.imageUrl ?: artistInfo.artist.image[3].url)
            .error(R.drawable.logo_no_name)
            .placeholder(R.drawable.logo_no_name)
            .listener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // tint the status bar with the artist image's vibrant colour, muted as fallback
                    Palette.from(resource!!).generate(object : Palette.PaletteAsyncListener {
                        override fun onGenerated(palette: Palette?) {
                            try {
                                when (palette?.vibrantSwatch) {
                                    null -> MagicalUtils.setStatusBarColor(
                                        this@SingleArtistActivity,
                                        palette!!.mutedSwatch!!.rgb
                                    )
                                    else -> MagicalUtils.setStatusBarColor(
                                        this@SingleArtistActivity,
                                        palette.vibrantSwatch!!.rgb
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })

                    // Returning false lets Glide still put the bitmap into the ImageView.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide show the error drawable.
                    return false
                }

            })
            .into(findViewById<ImageView>(R.id.iv_singleartist))

        // Same image source for the round avatar, with no palette listener.
        GlideApp.with(this)
            .asBitmap()
            .load(artistInfo.artist.imageUrl ?: artistInfo.artist.image[3].url)
            .error(R.drawable.logo_no_name)
            .placeholder(R.drawable.logo_no_name)
            .into(findViewById<CircleImageView>(R.id.iv_artist_main_image))


        // set adapter up
        vAdapter = ViewPagerAdapter(supportFragmentManager)
        // The pager holds at most five pages, so a limit of five keeps every other tab alive while
        // the user swipes.
        findViewById<ViewPager>(R.id.vp_singleartist).offscreenPageLimit = 5
        // The pages are built in a message posted to the main looper, so they are added after
        // onCreate returns.
        Handler().post {
            // add fragments
            val localSongsId: Long = artistObject?.let {
                vAdapter.addFragment(
                    SingleArtistLocalSongsFragment.newInstance(artistObject!!.id), "Yours"
                )
                artistObject!!.id
            } ?: -2
            // add fragments
            vAdapter.addFragment(
                SingleArtistAlbumsFragment.newInstance(localSongsId),
                "Albums"
            )
            vAdapter.addFragment(
                SingleArtistVideosFragment.newInstance(artistInfo.artist.name),
                "Videos"
            )

            vAdapter.addFragment(
                SingleArtistOtherSongsFragment.newInstance(),
                "Others"
            )
            vAdapter.addFragment(
                SingleArtistSimilarFragment.newInstance(artistInfo.artist.name),
                "Similar"
            )

            // set adapter
            findViewById<ViewPager>(R.id.vp_singleartist).adapter = vAdapter
            findViewById<TabLayout>(R.id.tablayout).setupWithViewPager(findViewById<ViewPager>(R.id.vp_singleartist))
        }


        // The banner ad request is sent 1500 ms after onCreate.
        Handler().postDelayed(
            {
                val adRequest = AdRequest.Builder().build()
                findViewById<AdView>(R.id.adView_artist).loadAd(adRequest)
            }, 1500L
        )
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar's home arrow closes the screen. super is still called for every item.
        if (item != null && item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    fun fetchSimilarArtistMoreInfo(
        callback: SimilarArtistAdapter.SimilarArtistMoreInformation,
        mBid: String?,
        name: String
    ) {
        // Passes straight through: the presenter answers this request through the given callback,
        // not through a View method.
        presenter.fetchSimilarArtistMoreInfo(callback, mBid, name)
    }
}

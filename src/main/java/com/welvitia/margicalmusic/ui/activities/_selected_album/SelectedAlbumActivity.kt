/*
 * Shows one album's title, artist, cover and song list, taking songs from one of two sources
 * chosen by the album id. For any id other than -2 it loads the device's songs for the album in a
 * coroutine and fills a SongsAdapter. For -2 it asks the injected presenter to fetch the album
 * online, and the presenter answers through onAlbumInfoFound or onError. The loading indicator
 * stays visible until one of these paths hides it. The presenter is injected before super.onCreate
 * and released in onDestroy.
 */
package com.welvitia.margicalmusic.ui.activities._selected_album

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdRequest
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.dataloaders.AlbumSongsLoader
import com.welvitia.margicalmusic.data.model._albums.Album
import com.welvitia.margicalmusic.data.model._responses.OnlineAlbumResponse
import com.welvitia.margicalmusic.data.model._responses.Track
import com.welvitia.margicalmusic.ui.adapters.OtherSongsAdapter
import com.welvitia.margicalmusic.ui.adapters.SongsAdapter
import com.welvitia.margicalmusic.utils.DialogUtils
import com.welvitia.margicalmusic.utils.MagicalUtils
import com.welvitia.margicalmusic.utils.PrefManager
import com.welvitia.margicalmusic.utils.ToolbarUtills
import com.welvitia.sinema.data.ext.GlideApp

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_selected_album.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectedAlbumActivity :AppCompatActivity(),SelectedAlbumContract.View{


    /**
     * Set by AndroidInjection.inject at the start of onCreate; being lateinit, any read before
     * that throws.
     */
    @Inject internal lateinit var presenter:SelectedAlbumContract.Presenter

    private lateinit var album:Album
    private lateinit var adapter:SongsAdapter
    private lateinit var onlineSongsAdapter: OtherSongsAdapter

    companion object{
        /**
         * Passes the album under the "album" key, the same key onCreate reads back, so the two
         * strings must stay equal.
         */
        fun open(context: Context, album: Album){
            val intent = Intent(context, SelectedAlbumActivity::class.java)
            intent.putExtra("album",album)
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Both layouts must carry the same view ids, because the code below uses them whichever
        // one is chosen.
        setContentView(if (PrefManager.isDarkThemeSet()){
            R.layout.activity_selected_album_dark
        }else{
            R.layout.activity_selected_album
        })
        val toolbar = findViewById<Toolbar>(R.id.toolbar_album)
        ToolbarUtills.backHomeToolbar(toolbar, "", this)
        adapter = SongsAdapter()
        adapter.displayAd = false
        onlineSongsAdapter = OtherSongsAdapter()
        // Throws if the extra is missing or is not an Album, since the cast is not null-safe.
        album = intent?.getSerializableExtra("album") as Album
        tv_album_name.text = album.title
        tv_album_artist.text = album.artistName
        rv_selected_album.layoutManager = LinearLayoutManager(this)
        // For -2 the cover comes from defaultImage, and the list stays empty until
        // onAlbumInfoFound fills onlineSongsAdapter.
        if (album.id != -2L){
            rv_selected_album.adapter = adapter
            GlideApp.with(this)
                    .load(MagicalUtils.getAlbumArtUri(album.id))
                    .error(R.drawable.logo_no_name)
                    .placeholder(R.drawable.logo_no_name)
                    .into(iv_selected_album)
        }else{
            rv_selected_album.adapter = onlineSongsAdapter
            GlideApp.with(this)
                    .load(album.defaultImage)
                    .error(R.drawable.logo_no_name)
                    .placeholder(R.drawable.logo_no_name)
                    .into(iv_selected_album)
        }
        if (album.id != -2L){
            // local album: load its songs from the device
            lifecycleScope.launch(Dispatchers.Main) {
                    // The device query runs off the main thread; lifecycleScope cancels it if the
                    // activity is destroyed first, so the view updates below never reach a
                    // destroyed screen.
                    val songs = withContext(Dispatchers.Default) {
                        AlbumSongsLoader.getSongsForAlbum(this@SelectedAlbumActivity,album.id)
                    }
                avi_selected_album.visibility = View.GONE
                rv_selected_album.visibility = View.VISIBLE
                adapter.setData(songs,supportFragmentManager)

            }
        }else{
            // online album: fetch its info and tracks
            presenter.fetchAlbumInfo(album.mbid,album.artistName,album.title)
        }
        // Loads the banner ad 1.5 seconds after creation, whichever song source is in use.
        Handler().postDelayed({
            val request = AdRequest.Builder().build()
            adView_album_one.loadAd(request)
        },1500)
    }

    /**
     * Failure callback from the presenter; the screen closes only when the user confirms the
     * dialog.
     */
    override fun onError(message: String) {
        val dialog = DialogUtils.showErrorWithButton(this,message)
        dialog.setConfirmText("Okay")
        dialog.setConfirmClickListener {
            it.dismissWithAnimation()
            finish()
        }
        dialog.show()
    }

    override fun onAlbumInfoFound(response: OnlineAlbumResponse) {
        // Replaces the first cover with the fourth entry of the response's image list, so a list
        // shorter than four throws here.
        GlideApp.with(this)
                .load(response.album.image[3].url)
                .error(R.drawable.logo_no_name)
                .placeholder(R.drawable.logo_no_name)
                .into(iv_selected_album)
        if (response.album.tracks.track.isNotEmpty()){
            val tracks :ArrayList<Track> = arrayListOf()
            // Each row is rebuilt with the album's listeners and image list instead of values from
            // the track itself.
            response.album.tracks.track.forEach { track ->
                tracks.add(Track(
                        listeners = response.album.listeners,
                        name = track.name,
                        duration = track.duration,
                        image = response.album.image,
                        artist = track.artist
                ))
            }
            avi_selected_album.visibility = View.GONE
            rv_selected_album.visibility = View.VISIBLE
            onlineSongsAdapter.displayType = 2
            onlineSongsAdapter.setData(tracks)
        }else{
            // album songs not available
            val dialog = DialogUtils.showInformation(this,response.album.name + " songs","Unable to retrieve this album songs at the moment! Try later")
            dialog.setConfirmText("Okay")
            dialog.setConfirmClickListener {
                it.dismissWithAnimation()
                finish()
            }
            dialog.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels an album fetch still in flight, so it never calls back into this screen.
        presenter.onDestroy()
    }

    override fun setPresenter(presenter: SelectedAlbumContract.Presenter) {

    }

    /**
     * The toolbar's home arrow finishes the screen, and the super call still runs for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item!!.itemId){
            android.R.id.home ->{
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

}

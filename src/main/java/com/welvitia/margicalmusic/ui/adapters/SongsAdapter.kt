/*
 * Lists songs and, when displayAd is true, inserts ad rows between them. getItemViewType,
 * getItemCount and onBindViewHolder share one position scheme: type 2 marks ad rows and type 1
 * marks song rows. The bind step maps a row position back to a song index by subtracting the ad
 * rows before it. setData supplies both the songs and the FragmentManager used for the options
 * dialog, while initSearch swaps only the songs.
 */
package com.welvitia.margicalmusic.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.model.Song
import com.welvitia.margicalmusic.ui.activities._single_song.SingleSongActivity
import com.welvitia.margicalmusic.ui.fragments.SongOptionDialogFragment
import com.welvitia.margicalmusic.utils.MagicalUtils
import com.welvitia.margicalmusic.utils.PrefManager
import com.welvitia.sinema.data.ext.GlideApp

class SongsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var songs: List<Song>
    /**
     * Read by getItemViewType, getItemCount and onBindViewHolder, which must all see the same
     * value for rows and song indices to line up; changing it here triggers no redraw.
     */
    var displayAd = true
    private var lastPosition = -1
    /**
     * Taken from the parent in onCreateViewHolder, which runs before binding, and passed to both
     * holder types.
     */
    private lateinit var context: Context
    /**
     * Set only by setData; initSearch leaves it as it is, so setData must run at least once before
     * any song row is bound.
     */
    private lateinit var fragmentManager: FragmentManager

    init {
        songs = ArrayList()
    }

    fun setData(songs: List<Song>, supportFragmentManager: FragmentManager) {
        fragmentManager = supportFragmentManager
        this.songs = songs
        notifyDataSetChanged()
    }

    /**
     * Replaces the list but keeps the FragmentManager from setData.
     */
    fun initSearch(songs: List<Song>) {
        this.songs = songs
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val holder: RecyclerView.ViewHolder
        // Type 1 is a song row; any other type, which is 2 from getItemViewType, gets the ad
        // layout.
        if (viewType == 1) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(
                    if (PrefManager.isDarkThemeSet()) R.layout.layout_song_dark else R.layout.layout_song,
                    parent,
                    false
                )
            holder = SongsVH(itemView)
        } else {
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_song_ads, parent, false)
            holder = AdVH(itemView)
        }
        return holder
    }

    // Every tenth position (except the first) shows an ad when ads are enabled
    override fun getItemViewType(position: Int): Int {
        // For example, with 25 songs and ads on, positions 10 and 20 are ads. getItemCount adds a
        // row for each, so songs 10 and 19 move to positions 11 and 21.
        return if (position % 10 == 0 && position != 0 && displayAd) 2 else 1
    }

    override fun getItemCount(): Int {
        // Ten songs before the first ad row, then nine between ads; no ad row ends the list.
        return if (displayAd && songs.size > 10) songs.size + (songs.size - 2) / 9 else songs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For example, position 15 maps to song 15 - 1 = 14 and position 21 maps to song 21 - 2 =
        // 19; with ads off, the position is the song index.
        if (holder is SongsVH) {
            // Each ad row before this position shifts the song index back by one.
            val song = songs[if (displayAd) position - position / 10 else position]
            holder.bind(song, context, fragmentManager)
        } else if (holder is AdVH) {
            holder.init(context)
        }
    }

    class AdVH(view: View) : RecyclerView.ViewHolder(view) {
        fun init(context: Context) {
            // A new request is built and loaded on every bind, so a recycled ad row loads again
            // each time it is bound.
            val adRequest = AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build()
            itemView.findViewById<AdView>(R.id.adView_songs_one).loadAd(adRequest)
        }
    }

    class SongsVH(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(song: Song, context: Context, fragmentManager: FragmentManager) {
            val songPosterIV =
                itemView.findViewById<ImageView>(R.id.imageView_song_poster)
            GlideApp.with(context)
                .load(MagicalUtils.getAlbumArtUri(song.albumId))
                .error(R.drawable.logo_no_name)
                .placeholder(R.drawable.logo_no_name)
                .into(songPosterIV)
            val songTitleTv =
                itemView.findViewById<TextView>(R.id.tv_song_title)
            songTitleTv.text = song.title
            val songArtistTv =
                itemView.findViewById<TextView>(R.id.tv_song_artist)
            songArtistTv.text = song.artistName
            val songDurationTv =
                itemView.findViewById<TextView>(R.id.tv_song_duration)
            songDurationTv.text = MagicalUtils.convertMillisToMinsSecs(song.duration)
            val songMoreIB =
                itemView.findViewById<ImageButton>(R.id.imageButton_song_more)
            // Opens the options dialog for this song under the tag "options", using the
            // FragmentManager passed in from setData.
            songMoreIB.setOnClickListener {
                val dialog = SongOptionDialogFragment.newInstance(song)
                dialog.show(fragmentManager, "options")
            }
            itemView.setOnClickListener {
                SingleSongActivity.open(
                    context, song
                )
            }
        }
    }
}

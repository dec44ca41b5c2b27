/*
 * Shows a list of artists in a RecyclerView, using one of two row layouts picked by the display
 * value, each with a light or dark variant chosen through PrefManager. Each row is filled in two
 * steps: onBindViewHolder writes the name and track count at once through artistName, then asks
 * the presenter for the artist's info with an ArtistInfoLoaded callback. When the callback fires
 * and the holder still shows that artist, bind loads the image with Glide and sets a click that
 * opens SingleArtistActivity. The presenter is cast to the main-fragment contract when display is
 * 0 and to the artist-fragment contract otherwise.
 */
package com.welvitia.margicalmusic.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.model.Artist
import com.welvitia.margicalmusic.data.model.ArtistInfo
import com.welvitia.margicalmusic.ui.activities._single_artist.SingleArtistActivity
import com.welvitia.margicalmusic.ui.fragments.artists.ArtistFragmentContract
import com.welvitia.margicalmusic.ui.fragments.main_fragment.MainFragmentContract
import com.welvitia.margicalmusic.utils.ConsoleUtils
import com.welvitia.margicalmusic.utils.PrefManager
import com.welvitia.sinema.data.ext.GlideApp

/**
 * presenter is typed Any; onBindViewHolder casts it to a presenter contract according to display
 * before calling fetchSingleArtistInfo.
 */
class ArtistsAdapter(private val presenter: Any) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder; being lateinit, reading it before any holder is
     * created throws.
     */
    private lateinit var context: Context

    /**
     * Empty at first, so getItemCount is 0 until setData replaces the whole list.
     */
    private var artists: List<Artist> = mutableListOf()

    //used interface
    // so that when artist info is available, it is bound
    interface ArtistInfoLoaded {
        fun onArtistInfoFound(artistInfo: ArtistInfo)
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which starts a new info fetch for each row
     * whose name lacks "unknown".
     */
    fun setData(artists: List<Artist>) {
        this.artists = artists
        notifyDataSetChanged()
    }

    /**
     * 0 selects layout_artists with ArtistsVH; any other value selects the version 2 layout with
     * Artists_v2VH.
     */
    private var display = 0

    /**
     * Only stores the value; creation, view type and binding all read it later.
     */
    fun setViewHolderToDisplay(display: Int) {
        this.display = display
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return when (display) {
            0 -> {

                val view = LayoutInflater.from(parent.context).inflate(
                        if (!PrefManager.isDarkThemeSet()) R.layout.layout_artists else R.layout.layout_artists_dark,
                        parent,
                        false)
                ArtistsVH(view)

            }

            else -> {
                // The dark check is written the other way round from the branch above, but both
                // branches inflate the dark layout when the dark theme is set.
                val view = LayoutInflater.from(parent.context).inflate(
                        if (PrefManager.isDarkThemeSet()) R.layout.layout_artist_version_2_dark else R.layout.layout_artist_version_2,
                        parent,
                        false)
                Artists_v2VH(view)
            }
        }
    }



    class ArtistsVH(view: View) : RecyclerView.ViewHolder(view){

        /**
         * This fills the text immediately, so a row shows its name even if the info callback never
         * arrives. A recycled row drops the previous artist's image and click until then.
         */
        fun artistName(artist: Artist){
            GlideApp.with(itemView.context).clear(itemView.findViewById<ImageView>(R.id.iv_artist))
            itemView.setOnClickListener(null)
            itemView.findViewById<TextView>(R.id.tv_artist_name).text = artist.name
            itemView.findViewById<TextView>(R.id.tv_artist_tracks).text = "Tracks: ${artist.songCount}"
        }
        /**
         * Called only from the info callback, so each row's image and click come from the fetched
         * ArtistInfo.
         */
        fun bind(artist: Artist, artistInfo: ArtistInfo) {
            val posterImage = itemView.findViewById<ImageView>(R.id.iv_artist)

            // A Glide failure is printed and skipped, so the text and click below are still set;
            // with a null url the image view stays as artistName cleared it.
            try {
                val url = artistInfo.artist.imageUrl
                if (url != null) {
                    GlideApp.with(itemView.context)
                            .load(url)
                            .error(R.drawable.logo_no_name)
                            .placeholder(R.drawable.logo_no_name)
                            .into(posterImage)
                }

            }catch (e: Exception){
               e.printStackTrace()
            }

            // Set again here, so bind fills the text even without an earlier artistName call.
            itemView.findViewById<TextView>(R.id.tv_artist_name).text = artist.name
            itemView.findViewById<TextView>(R.id.tv_artist_tracks).text = "Tracks: ${artist.songCount}"

            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The info and artist were captured when bind ran, so the click opens the
                    // artist this row showed at that moment.
                    SingleArtistActivity.open(posterImage.context, artistInfo, artist)
                }
            })
        }

    }


    /**
     * Follows the same two-step fill as ArtistsVH, but loads the url with no null check and no try
     * block.
     */
    class Artists_v2VH(view: View) : RecyclerView.ViewHolder(view){

        fun artistName(artist: Artist){
            GlideApp.with(itemView.context).clear(itemView.findViewById<ImageView>(R.id.iv_artist))
            itemView.setOnClickListener(null)
            itemView.findViewById<TextView>(R.id.tv_artist_name).text = artist.name
            itemView.findViewById<TextView>(R.id.tv_artist_tracks).text = "Tracks: ${artist.songCount}"
        }

        fun bind(artist: Artist, artistInfo: ArtistInfo) {
            val posterImage = itemView.findViewById<ImageView>(R.id.iv_artist)
            GlideApp.with(itemView.context)
                    .load(artistInfo.artist.imageUrl)
                    .error(R.drawable.logo_no_name)
                    .placeholder(R.drawable.logo_no_name)
                    .into(posterImage)

   itemView.findViewById<TextView>(R.id.tv_artist_name).text = artist.name
            itemView.findViewById<TextView>(R.id.tv_artist_tracks).text = "Tracks: ${artist.songCount}"
            itemView.findViewById<ImageButton>(R.id.imageButton_artist_more).setOnClickListener { }

            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    SingleArtistActivity.open(posterImage.context, artistInfo, artist)
                }
            })

        }
    }

    /**
     * Every position returns the same type, so the whole list uses one layout at a time.
     */
    override fun getItemViewType(position: Int): Int {
        return display
    }

    override fun getItemCount(): Int = artists.size
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when(display) {
                    0 -> {
                        val artistsVH = holder as ArtistsVH
                        artistsVH.artistName(artists[position])
                        // The match is case-sensitive: "<unknown>" stops here with text only, no
                        // image or click, while "Unknown" goes on to a fetch.
                        if(artists[position].name.contains("unknown")){
                            return
                        }
                        // The info arrives later; after a shuffle or filter, or once the holder is
                        // recycled, it may belong to another row.
                        val artist = artists[position]
       (presenter as MainFragmentContract.Presenter).fetchSingleArtistInfo(artist, object : ArtistInfoLoaded {
                            override fun onArtistInfoFound(artistInfo: ArtistInfo) {
                                // Example: a fetch starts for position 3, and the holder is
                                // recycled to position 7 before it returns; adapterPosition is
                                // then 7, so the info is dropped. If setData put another artist at
                                // index 3, the == check fails instead.
                                if (artistsVH.adapterPosition == position && artists.getOrNull(position) == artist) artistsVH.bind(artist, artistInfo)
                            }
                        })
                    }
                else -> {
                        val artistsV2VH = holder as Artists_v2VH
                        artistsV2VH.artistName(artists[position])
                        if(artists[position].name.contains("unknown")){
                            return
                        }
                        val artist = artists[position]
                        (presenter as ArtistFragmentContract.Presenter).fetchSingleArtistInfo(artist, object : ArtistInfoLoaded {
                            override fun onArtistInfoFound(artistInfo: ArtistInfo) {
                                if (artistsV2VH.adapterPosition == position && artists.getOrNull(position) == artist) artistsV2VH.bind(artist, artistInfo)
                                // Logs the first image entry after the position check, whether or
                                // not bind ran.
                                ConsoleUtils.print("url 2 ", artistInfo.artist.image[0])
                            }
                        })
                    }
                }
        }
    }

/*
 * Shows similar artists as rows with an image and a name. setData swaps in the list and redraws.
 * onCreateViewHolder keeps the parent's context and picks the dark or light row layout from
 * PrefManager. onBindViewHolder fills the row through SimilarArtistsVH, then, when that context is
 * a SingleArtistActivity or DashboardActivity, asks it for the artist's full ArtistInfo by mbid
 * and name. A tap on the row opens SingleArtistActivity only after that callback has returned.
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
import com.welvitia.margicalmusic.data.model.ArtistInfo
import com.welvitia.margicalmusic.data.model._responses.SArtist
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardActivity
import com.welvitia.margicalmusic.ui.activities._single_artist.SingleArtistActivity
import com.welvitia.margicalmusic.utils.PrefManager
import com.welvitia.sinema.data.ext.GlideApp

class SimilarArtistAdapter :
    RecyclerView.Adapter<SimilarArtistAdapter.SimilarArtistsVH>() {
    /**
     * Starts empty, so getItemCount returns 0 until setData is first called; setData stores the
     * given list reference as is.
     */
    private var artists: List<SArtist>
    /**
     * Set in onCreateViewHolder, which RecyclerView calls before any onBindViewHolder, so it is
     * already set when binding reads it.
     */
    private lateinit var context: Context

    init {
        artists = ArrayList()
    }

    fun setData(artists: List<SArtist>) {
        this.artists = artists
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarArtistsVH {
        context = parent.context
        val itemView = LayoutInflater.from(parent.context)
            .inflate(
                if (PrefManager.isDarkThemeSet()) R.layout.layout_artist_version_2_dark else R.layout.layout_artist_version_2,
                parent,
                false
            )

        return SimilarArtistsVH(itemView)
    }

    override fun getItemCount(): Int {
        return artists.size
    }

    /**
     * bind runs first and replaces any click listener left from an earlier binding of this holder
     * with a no-op. With any other host context no fetch is made and the row does nothing on tap.
     */
    override fun onBindViewHolder(holder: SimilarArtistsVH, position: Int) {
        holder.bind(artists[position])
        if (context is SingleArtistActivity) {
            val activity = context as SingleArtistActivity
            activity.fetchSimilarArtistMoreInfo(object : SimilarArtistMoreInformation {
                    override fun onArtistFetched(info: ArtistInfo) {
                        holder.itemView.setOnClickListener {
                            SingleArtistActivity.open(context, info, null)
                        }
                    }
                }, artists[position].mbid, artists[position].name) }
            else {
                if (context is DashboardActivity) {
                    val activity = context as DashboardActivity
                    activity.fetchSimilarArtistMoreInfo(object : SimilarArtistMoreInformation {
                            override fun onArtistFetched(info: ArtistInfo) {
                                holder.itemView.setOnClickListener {
                                    SingleArtistActivity.open(context, info, null)
                                }
                            }
                        }, artists[position].mbid, artists[position].name)
            }
        }
    }

    /**
     * Callback handed to the host activity's fetchSimilarArtistMoreInfo; onArtistFetched gets the
     * full details and installs the row's click action.
     */
    interface SimilarArtistMoreInformation {
        fun onArtistFetched(info: ArtistInfo)
    }

    class SimilarArtistsVH(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(artist: SArtist) {
            val artistIV =
                itemView.findViewById<ImageView>(R.id.iv_artist)
            // Reads the third entry of artist.image, so each artist needs at least three images;
            // the logo shows while loading and when the load fails.
            GlideApp.with(itemView.context)
                .load(artist.image[2].url)
                .error(R.drawable.logo_no_name)
                .placeholder(R.drawable.logo_no_name)
                .into(artistIV)
            val artistNameTV =
                itemView.findViewById<TextView>(R.id.tv_artist_name)
            artistNameTV.text = artist.name
            // The track count and the overflow button are hidden, so these rows show only the
            // image and the name.
            val artistTracksTV =
                itemView.findViewById<TextView>(R.id.tv_artist_tracks)
            artistTracksTV.visibility = View.GONE
            val artistMoreIB =
                itemView.findViewById<ImageButton>(R.id.imageButton_artist_more)
            artistMoreIB.visibility = View.GONE
            // No-op until the artist details are fetched and a real listener is set
            itemView.setOnClickListener {

            }
        }
    }
}

/*
 * Lists albums in one of three row layouts, chosen per item by the album's view field: 0 shows
 * title and track count, 1 shows title and artist, and any other value shows an online album
 * loaded from its image URL. getItemViewType and onBindViewHolder read the same field, so the
 * holder built in onCreateViewHolder matches the cast used to bind it. Each layout has a dark
 * variant, and every row opens the selected-album screen when tapped.
 */
package com.welvitia.margicalmusic.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.model._albums.Album
import com.welvitia.margicalmusic.ui.activities._selected_album.SelectedAlbumActivity
import com.welvitia.margicalmusic.utils.MagicalUtils
import com.welvitia.margicalmusic.utils.PrefManager
import com.welvitia.sinema.data.ext.GlideApp

class AlbumAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced as a whole by setData; it starts empty, so getItemCount returns 0 until data
     * arrives.
     */
    private var data: List<Album> = arrayListOf()

    class AlbumVH(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(album: Album) {
            val image: ImageView = itemView.findViewById(R.id.iv_album)
            // Local albums load art from a URI built from the album id, and the logo shows while
            // loading and on failure.
            GlideApp.with(image.context).load(MagicalUtils.getAlbumArtUri(album.id))
                .error(R.drawable.logo_no_name).placeholder(R.drawable.logo_no_name).into(image)
            val tvName = itemView.findViewById<TextView>(R.id.tv_album_title)
            tvName.text = album.title
            val tvTracks = itemView.findViewById<TextView>(R.id.tv_album_tracks)
            // For example, a songCount of 12 shows "12 tracks"; the word is not made singular for
            // 1.
            tvTracks.text = "${album.songCount} tracks"
            // Each bind sets a new listener over the old one, so a recycled row opens the album it
            // now shows.
            itemView.setOnClickListener {
                SelectedAlbumActivity.open(image.context, album)
            }
        }
    }


    /**
     * AlbumAdapter's view holder class for view type 1
     * @param view : inflated from [R.layout.layout_album_second] or its dark variant
     */
    class AlbumFragmentVH(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(album: Album) {
            val image: ImageView = itemView.findViewById(R.id.iv_album_image)
            GlideApp.with(image.context).load(MagicalUtils.getAlbumArtUri(album.id))
                .error(R.drawable.logo_no_name).placeholder(R.drawable.logo_no_name).into(image)
            val tvName = itemView.findViewById<TextView>(R.id.tv_album_name)
            tvName.text = album.title
            val tvArtist = itemView.findViewById<TextView>(R.id.tv_album_artist)
            tvArtist.text = album.artistName
            itemView.setOnClickListener {
                SelectedAlbumActivity.open(image.context, album)
            }
        }
    }

    /**
     * AlbumAdapter's view holder class for online albums
     * @param view : inflated from [R.layout.layout_online_albums] or its dark variant
     */
    class OnlineFragmentVH(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(album: Album) {
            val image: ImageView = itemView.findViewById(R.id.iv_album_online_image)
            // Online albums load from defaultImage instead of the id-based art URI that the other
            // two holders use.
            GlideApp.with(image.context).load(album.defaultImage)
                .error(R.drawable.logo_no_name).placeholder(R.drawable.logo_no_name).into(image)
            val tvName = itemView.findViewById<TextView>(R.id.tv_album_online_name)
            tvName.text = album.title
            itemView.setOnClickListener {
                SelectedAlbumActivity.open(image.context, album)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The dark-theme preference is read only when a holder is created, so holders that
            // already exist keep their old layout until they are created again.
            0 -> AlbumVH(LayoutInflater.from(parent.context).inflate(if (PrefManager.isDarkThemeSet()) R.layout.layout_albums_dark else R.layout.layout_albums, parent, false))
            1 -> AlbumFragmentVH(LayoutInflater.from(parent.context).inflate(if (PrefManager.isDarkThemeSet()) R.layout.layout_album_second_dark else R.layout.layout_album_second, parent, false))
            else -> OnlineFragmentVH(LayoutInflater.from(parent.context).inflate(if (PrefManager.isDarkThemeSet()) R.layout.layout_online_albums_dark else R.layout.layout_online_albums, parent, false))
        }
    }

    fun setData(data: List<Album>) {
        // The list is stored by reference and not copied, so later changes the caller makes to it
        // appear only after the next notify.
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This must branch on the same value as getItemViewType; if the two differ, the cast
        // throws a ClassCastException.
        when (data[position].view) {
            0 -> (holder as AlbumVH).bind(data[position])
            1 -> (holder as AlbumFragmentVH).bind(data[position])
            else -> (holder as OnlineFragmentVH).bind(data[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any value other than 0 or 1, such as 2 or -1, falls through to the online holder.
        return data[position].view
    }
}

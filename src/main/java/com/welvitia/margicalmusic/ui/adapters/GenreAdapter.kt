/*
 * Fills a RecyclerView with genre rows and, when ads are enabled, one ad row after the last genre.
 * setData replaces the list and refreshes it. getItemCount and getItemViewType together place type
 * 2 at the row after the genres, which onCreateViewHolder inflates as the ad layout and
 * onBindViewHolder starts loading. Genre rows load the album art of the genre's song with Glide
 * and tint an overlay from that image's Palette. Clicking a genre row opens a bottom sheet of that
 * genre's songs. The dark-theme preference is read when a row is inflated and again when its tint
 * is picked.
 */
package com.welvitia.margicalmusic.ui.adapters

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.model.GenreSongModel
import com.welvitia.margicalmusic.ui.fragments.GenreSongsBottomFragment
import com.welvitia.margicalmusic.utils.MagicalUtils
import com.welvitia.margicalmusic.utils.PrefManager
import com.welvitia.sinema.data.ext.GlideApp

class GenreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so the adapter shows nothing before setData, which stores the passed list
     * reference here.
     */
    private var genres: List<GenreSongModel> = ArrayList()
    /**
     * getItemCount and getItemViewType read this flag, but changing it does not notify the adapter
     * by itself.
     */
    var displayAd: Boolean = true

    class GenreVH(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(genre: GenreSongModel) {
            val tvGenreName = itemView.findViewById<TextView>(R.id.tv_genre_name)
            tvGenreName.text = genre.name

            val posterImage = itemView.findViewById<ImageView>(R.id.iv_genre)
            val posterView = itemView.findViewById<View>(R.id.view_actor_color)

            // The request asks for a Bitmap so the listener can hand it to Palette; the
            // placeholder shows while loading and the error drawable shows on failure.
            GlideApp.with(posterImage.context)
                .asBitmap()
                .error(R.drawable.logo_no_name)
                .placeholder(R.drawable.logo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .load(MagicalUtils.getAlbumArtUri(genre.song.albumId))
                .listener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {

                        // The Palette is generated asynchronously and the tint is applied in the
                        // callback, so the overlay keeps its earlier background until generation
                        // finishes.
                        Palette.from(resource!!).generate(object : Palette.PaletteAsyncListener {
                            override fun onGenerated(palette: Palette?) {
                                // Each channel comes from the muted swatch, or from colorAccent
                                // when the palette has none; all three calls give the same color
                                // and are split only to rebuild it with a new alpha.
                                val red = Color.red(
                                    palette!!.getMutedColor(
                                        itemView.context.resources.getColor(R.color.colorAccent)
                                    )
                                )
                                val green = Color.green(
                                    palette.getMutedColor(
                                        itemView.context.resources.getColor(R.color.colorAccent)
                                    )
                                )
                                val blue = Color.blue(
                                    palette.getMutedColor(
                                        itemView.context.resources.getColor(R.color.colorAccent)
                                    )
                                )
                                // Out of 255, so the overlay is partly see-through; a muted
                                // RGB(120, 90, 60) becomes ARGB(200, 120, 90, 60).
                                val alpha = 200
                                val color = Color.argb(alpha, red, green, blue)

                                // Same rebuilding as above, but from the dark muted swatch with
                                // the same colorAccent fallback.
                                val darkRed = Color.red(
                                    palette.getDarkMutedColor(
                                        itemView.context.resources.getColor(R.color.colorAccent)
                                    )
                                )
                                val darkGreen = Color.green(
                                    palette.getDarkMutedColor(
                                        itemView.context.resources.getColor(R.color.colorAccent)
                                    )
                                )
                                val darkBlue = Color.blue(
                                    palette.getDarkMutedColor(
                                        itemView.context.resources.getColor(R.color.colorAccent)
                                    )
                                )
                                val darkMutedColor = Color.argb(alpha, darkRed, darkGreen, darkBlue)

                                // The light theme gets the muted tint and the dark theme gets the
                                // darker one.
                                if (!PrefManager.isDarkThemeSet()) {
                                    posterView.setBackgroundColor(color)
                                } else {
                                    posterView.setBackgroundColor(darkMutedColor)
                                }
                            }
                        })
                        // False lets Glide still place the bitmap into posterImage; true would
                        // tell Glide the listener handled it.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // False lets Glide go on to show the error drawable.
                        return false
                    }

                })
                .into(posterImage)

            // Set again on each bind and replacing the old listener, so a recycled row opens the
            // genre it now shows.
            itemView.setOnClickListener {
                val fragment: BottomSheetDialogFragment =
                    GenreSongsBottomFragment.newInstance(genre)
                // The cast needs the row's context to be an AppCompatActivity, and "genre_songs"
                // is the tag the sheet is added under.
                fragment.show(
                    (posterImage.context as AppCompatActivity).supportFragmentManager,
                    "genre_songs"
                )
            }
        }
    }

    class AdVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun init() {
            // The ad load starts 1000 ms after binding on the looper of the binding thread, and
            // each rebind of the row posts another load.
            Handler().postDelayed({
                val adRequest = AdRequest.Builder()
                    .addTestDevice("2BC4C19DF120657E9E1B9A37A0F91311")
                    .build()
                itemView.findViewById<AdView>(R.id.adView_songs_one).loadAd(adRequest)
            }, 1000)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 is a genre row; every other type, in practice 2, gets the ad layout.
        when (viewType) {
            1 -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(
                        if (!PrefManager.isDarkThemeSet()) {
                            R.layout.layout_genre
                        } else {
                            R.layout.layout_genre_dark
                        },
                        parent, false
                    )

                return GenreVH(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_song_ads, parent, false)
                return AdVH(view)
            }

        }
    }

    fun setData(data: List<GenreSongModel>) {
        genres = data
        // The whole list is redrawn, with no per-item change events.
        notifyDataSetChanged()
    }

    /**
     * With 5 genres and ads on this gives 6; with 0 genres it gives 0 even with ads on, so no ad
     * row appears alone.
     */
    override fun getItemCount(): Int = if (displayAd && genres.isNotEmpty()) genres.size + 1 else genres.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Genre rows sit only at positions 0 to genres.size - 1, because the count adds a row only
        // for the ad, so the index stays within the list.
        if (holder is GenreVH) {
            holder.bind(genres[position])
        } else if (holder is AdVH) {
            holder.init()
        }
    }

    // The last position shows an ad when ads are enabled
    override fun getItemViewType(position: Int): Int {
        val isLastPos = (position == genres.size)
        // View type 2 appears only at the last position and only while displayAd is true; every
        // other position is 1. With 5 genres and displayAd true, positions 0 to 4 show genres and
        // position 5 is the ad row, since getItemCount adds one row for it. An empty list shows
        // no ad.
        return if (isLastPos && displayAd) 2 else 1
    }

}

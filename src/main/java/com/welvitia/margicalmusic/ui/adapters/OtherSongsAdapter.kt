/*
 * Shows a list of Track items as rows in one of three layouts, picked by displayType (0, 2, or any
 * other value), each in a dark or light variant chosen from PrefManager. setData replaces the
 * whole list. onCreateViewHolder stores the parent's context, and onBindViewHolder later hands it
 * to the holder's bind. Every holder loads image entry 2 as the thumbnail. A row click opens
 * SingleSongActivity with image entry 3, and the option button shows SongOptionDialogFragment
 * through the activity that scanForActivity finds behind the button's context. Set displayType
 * before rows are created, because both the view type and the holder cast read it.
 */
package com.welvitia.margicalmusic.ui.adapters

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.model.Song
import com.welvitia.margicalmusic.data.model._responses.Track
import com.welvitia.margicalmusic.ui.activities._single_song.SingleSongActivity
import com.welvitia.margicalmusic.ui.fragments.SongOptionDialogFragment
import com.welvitia.margicalmusic.utils.NumberUtills
import com.welvitia.margicalmusic.utils.PrefManager
import com.welvitia.sinema.data.ext.GlideApp

class OtherSongsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until the first onCreateViewHolder call; onBindViewHolder force-unwraps it, so binding
     * depends on a holder having been created first.
     */
    private var context: Context? = null
    /**
     * 0 selects OtherSongsVH, 2 selects AlbumSongsVH, and every other value, such as 1 or 5, falls
     * through to ChartSongsVH.
     */
    var displayType = 0;

    /**
     * Swaps in the new list reference and redraws every row instead of diffing; an empty list
     * leaves zero rows.
     */
    fun setData(list: List<Track>) {
        data = list;
        notifyDataSetChanged()
    }

    private var data = listOf<Track>()

    /**
     * The theme preference is read on each inflation, so only rows inflated after a theme change
     * pick up the other layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        when (displayType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(
                        if (PrefManager.isDarkThemeSet()) R.layout.item_other_song_dark else R.layout.item_other_song,
                        parent, false
                    )
                return OtherSongsVH(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(
                        if (PrefManager.isDarkThemeSet()) R.layout.layout_album_songs_v2_dark else R.layout.layout_album_songs_v2,
                        parent, false
                    )
                return AlbumSongsVH(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(
                        if (PrefManager.isDarkThemeSet()) R.layout.item_othet_song_v2_dark
                        else R.layout.item_othet_song_v2,
                        parent, false
                    )
                return ChartSongsVH(view)
            }
        }
    }

    override fun getItemCount() = data.size

    /**
     * Each cast assumes displayType still holds the value it had when this holder was created,
     * since creation and binding branch on the same field.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (displayType) {
            0 -> {
                (holder as OtherSongsVH).bind(data[position], context!!)
            }
            2 -> {
                (holder as AlbumSongsVH).bind(data[position], context!!)
            }
            else -> {
                (holder as ChartSongsVH).bind(data[position], context!!)
            }
        }
    }

    /**
     * All positions report the same type, so RecyclerView pools holders by the current displayType
     * rather than per item.
     */
    override fun getItemViewType(position: Int): Int {
        return displayType
    }

    class OtherSongsVH constructor(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Needs at least four image entries: index 2 fills the thumbnail and index 3 is passed on
         * clicks; Glide shows the logo while loading and on error.
         */
        fun bind(song: Track, context: Context) {
            GlideApp.with(context)
                .load(song.image[2].url)
                .error(R.drawable.logo_no_name)
                .placeholder(R.drawable.logo_no_name)
                .into(itemView.findViewById<ImageView>(R.id.iv_other_song))
            itemView.findViewById<TextView>(R.id.tv_other_song_name).text = song.name
            if (song.listeners != null) itemView.findViewById<TextView>(R.id.tv_other_song_listeners).apply {
                visibility = View.VISIBLE
                text = "Listeners " + NumberUtills.formatNumber(song.listeners.toDouble())
            }
            else itemView.findViewById<TextView>(R.id.tv_other_song_listeners).visibility =
                View.GONE
            if (song.playcount != "") {
                val tvPlayed = itemView.findViewById<TextView>(R.id.tv_other_song_playcount)
                tvPlayed.visibility = View.VISIBLE
                tvPlayed.text = "Play count " + NumberUtills.formatNumber(song.playcount!!.toDouble())
            }
            // The Song built for the row click carries title, artist name and the larger image,
            // but no mbid.
            itemView.setOnClickListener {
                SingleSongActivity.open(context,
                    Song(
                        title = song.name,
                        artistName = song.artist.name,
                        trackImage = song.image[3].url
                    ))
            }
            val optionBtn =
                itemView.findViewById<ImageButton>(R.id.imageButton_other_song)
            // Unlike the row click, the options Song also carries the artist's mbid; the dialog is
            // shown under the tag "options" on the activity's support fragment manager.
            optionBtn.setOnClickListener {
                val dialog = SongOptionDialogFragment.newInstance(
                    Song(
                        title = song.name,
                        artistName = song.artist.name,
                        trackImage = song.image[3].url,
                        mbid = song.artist.mbid
                    )
                )
                dialog.show(
                    scanForActivity(optionBtn.context)?.supportFragmentManager!!,
                    "options"
                )
            }
        }
    }

    /**
     * Chart rows show only the track name, artist name and image, with no count labels.
     */
    class ChartSongsVH constructor(view: View) :
        RecyclerView.ViewHolder(view) {
        fun bind(song: Track, context: Context) {
            GlideApp.with(context)
                .load(song.image[2].url)
                .error(R.drawable.logo_no_name)
                .placeholder(R.drawable.logo_no_name)
                .into(itemView.findViewById<ImageView>(R.id.iv_chart_song_image))
            itemView.findViewById<TextView>(R.id.tv_chart_song_name).text = song.name
            itemView.findViewById<TextView>(R.id.tv_chart_song_artist).text = song.artist.name
            itemView.setOnClickListener {
                SingleSongActivity.open(
                    context,
                    Song(
                        title = song.name,
                        artistName = song.artist.name,
                        trackImage = song.image[3].url
                    )
                )
            }
            val optionBtn =
                itemView.findViewById<ImageButton>(R.id.imageButton_other_song)
            optionBtn.setOnClickListener {
                val dialog = SongOptionDialogFragment.newInstance(
                    Song(
                        title = song.name,
                        artistName = song.artist.name,
                        trackImage = song.image[3].url,
                        mbid = song.artist.mbid
                    )
                )
                dialog.show(
                    scanForActivity(optionBtn.context)?.supportFragmentManager!!,
                    "options"
                )
            }
        }
    }
    class AlbumSongsVH constructor(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * The album layout reuses the tv_chart_song_name id for the title, so both layouts must
         * define it.
         */
        fun bind(song: Track, context: Context) {
            GlideApp.with(context)
                .load(song.image[2].url)
                .error(R.drawable.logo_no_name)
                .placeholder(R.drawable.logo_no_name)
                .into(itemView.findViewById<ImageView>(R.id.iv_album_song_image))
            itemView.findViewById<TextView>(R.id.tv_chart_song_name).text = song.name
            // A non-empty duration must parse as an Int, which NumberUtills.formatTime turns into
            // the shown text; an empty string hides the label.
            if (song.duration != "") itemView.findViewById<TextView>(R.id.tv_album_song_duration).apply {
                visibility = View.VISIBLE
                text = NumberUtills.formatTime(song.duration!!.toInt())
            }
            else itemView.findViewById<TextView>(R.id.tv_album_song_duration).visibility =
                View.GONE
            itemView.setOnClickListener {
                SingleSongActivity.open(
                    context,
                    Song(
                        title = song.name,
                        artistName = song.artist.name,
                        trackImage = song.image[3].url
                    )
                )
            }
            // All three holders look up the same imageButton_other_song id, so each of their
            // layouts has to contain that button.
            val optionBtn =
                itemView.findViewById<ImageButton>(R.id.imageButton_other_song)
            optionBtn.setOnClickListener {
                val dialog = SongOptionDialogFragment.newInstance(
                    Song(
                        title = song.name,
                        artistName = song.artist.name,
                        trackImage = song.image[3].url,
                        mbid = song.artist.mbid
                    )
                )
                dialog.show(
                    scanForActivity(optionBtn.context)?.supportFragmentManager!!,
                    "options"
                )
            }
        }
    }


    /**
     * Shared by the holders to reach a FragmentManager from a view context that may be wrapped one
     * or more levels deep.
     */
    companion object {

        // Unwraps ContextWrappers until an AppCompatActivity is found
        fun scanForActivity(cont: Context?): AppCompatActivity? {
            // Each step either returns or recurses on baseContext; for example, a
            // ContextThemeWrapper around an AppCompatActivity returns the activity on the second
            // call.
            if (cont == null)
                return null
            else if (cont is AppCompatActivity)
                return cont
            else if (cont is ContextWrapper)
                return scanForActivity(cont.baseContext)

            // Reached for a context that is neither an AppCompatActivity nor a ContextWrapper,
            // such as a plain Activity subclass outside AppCompat.
            return null
        }

    }
}

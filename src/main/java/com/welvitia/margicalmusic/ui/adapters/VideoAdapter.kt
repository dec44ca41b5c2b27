/*
 * RecyclerView adapter that shows VideoItem cards. setData replaces the whole list and redraws it,
 * and setDisplayType chooses between the light and dark card layouts. Each bound card loads its
 * thumbnail with Glide and opens a player dialog for its video when tapped.
 */
package com.welvitia.margicalmusic.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.model.VideoItem
import com.welvitia.margicalmusic.ui.fragments.YoutubeVidePlayerDialogFragment
import com.welvitia.margicalmusic.utils.PrefManager
import com.welvitia.sinema.data.ext.GlideApp

/**
 * Video cards; a card plays its video in YoutubeVidePlayerDialogFragment. Display type 2 (the
 * bottom sheet and the search page, whose layouts have no dark variant) always uses the light card.
 */
class VideoAdapter : RecyclerView.Adapter<VideoAdapter.VideoVH>() {
    private var data = listOf<VideoItem>()
    private var displayType = 0

    fun setData(data: List<VideoItem>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter. The layout is chosen only when a holder is created, so the type
     * has to be set before the list first draws; holders already built keep their layout.
     */
    fun setDisplayType(type: Int) {
        displayType = type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VideoVH(
        LayoutInflater.from(parent.context).inflate(
            if (displayType != 2 && PrefManager.isDarkThemeSet()) R.layout.item_video_dark else R.layout.item_video,
            parent, false
        )
    )

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: VideoVH, position: Int) = holder.bind(data[position])

    class VideoVH(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(video: VideoItem) {
            // The logo shows while the thumbnail loads and stays in place if loading fails.
            GlideApp.with(itemView.context)
                .load(video.thumbnailURL)
                .error(R.drawable.logo_no_name)
                .placeholder(R.drawable.logo_no_name)
                .into(itemView.findViewById<ImageView>(R.id.iv_video_thumbnail))
            itemView.findViewById<TextView>(R.id.tv_video_title).text = video.title
            // The listener is set again on every bind, so a recycled holder opens the video it
            // currently shows.
            itemView.setOnClickListener {
                // scanForActivity has to return an activity for this view's context, otherwise the
                // !! throws.
                YoutubeVidePlayerDialogFragment.newInstance(video)
                    .show(OtherSongsAdapter.scanForActivity(itemView.context)!!.supportFragmentManager, "video")
            }
        }
    }
}

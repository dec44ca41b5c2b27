/*
 * Shows a bottom sheet with a song's name and its videos in a two-column grid. newInstance
 * serialises the video list to JSON with Gson and stores it, with the song name, in the arguments
 * bundle. onCreate parses both back into fields before onViewCreated reads them. The close button
 * dismisses the sheet.
 */
package com.welvitia.margicalmusic.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.model.VideoItem
import com.welvitia.margicalmusic.ui.adapters.VideoAdapter
import com.welvitia.margicalmusic.utils.GridSpacingItemDecoration

class BottomVideosFragment : BottomSheetDialogFragment() {
    /**
     * Filled in onCreate from the arguments. Because it is lateinit, reading it before then
     * throws.
     */
    private lateinit var videos: List<VideoItem>
    private lateinit var songName: String

    companion object {
        fun newInstance(data: List<VideoItem>, songName: String): BottomSheetDialogFragment {
            val fragment = BottomVideosFragment()
            val gson = Gson()
            // The list goes into the Bundle as one JSON string under "videos", and onCreate parses
            // that same key.
            val json: String = gson.toJson(data)
            val args = Bundle()
            args.putString("videos", json)
            args.putString("song", songName)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gson = Gson()
        // Throws if the fragment was created without arguments, so only instances built by
        // newInstance work.
        val json = arguments!!.getString("videos")
        // Parses to an array class, which carries its element type at run time, then converts it
        // to a list in the order newInstance wrote it.
        val videos = gson.fromJson(json, Array<VideoItem>::class.java).toMutableList()
        this.videos = videos
        // If there is no "song" entry, toString gives the text "null" instead of throwing.
        this.songName = arguments!!.getString("song").toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottomfragment_videos_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tv_video_name).text = songName

        requireView().findViewById<ImageButton>(R.id.ib_videos_close).setOnClickListener {
            this.dismiss()

        }

        val adapter = VideoAdapter()
        adapter.setDisplayType(2)
        requireView().findViewById<RecyclerView>(R.id.rv_song_videos).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_song_videos).layoutManager =
                GridLayoutManager(requireActivity(), 2)
        // Uses the same 2-column spacing as the grid's layout manager, 2 dp converted to pixels.
        requireView().findViewById<RecyclerView>(R.id.rv_song_videos).addItemDecoration(
                GridSpacingItemDecoration(2,
                        GridSpacingItemDecoration.dpToPx(2, requireActivity()), true)
        )

        // The list is set once here and is not filtered or reloaded afterwards.
        adapter.setData(videos)


    }
}

package com.welvitia.margicalmusic.data.model

import java.io.Serializable

/**
 * A local song (read by SongLoader) or an online one (built from a Last.fm track with a title,
 * artist name, image URL and maybe an mbid). An empty trackImage means a local song whose art
 * comes from albumId; artistId -1 means there is no local artist.
 */
data class Song(
    val id: Long = -1,
    val albumId: Long = -1,
    val artistId: Int = -1,
    val title: String? = "",
    val artistName: String? = "",
    val albumName: String? = "",
    val duration: Int = 0,
    val trackNumber: Int = 0,
    val path: String = "",
    val trackImage: String? = "",
    val mbid: String? = ""
) : Serializable

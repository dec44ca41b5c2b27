package com.welvitia.margicalmusic.data.model

import java.io.Serializable

/**
 * A local artist, read by ArtistLoader. A name containing "unknown" marks songs without an artist.
 */
data class Artist(
    val id: Long = -1,
    val name: String = "",
    val albumCount: Int = 0,
    val songCount: Int = 0
) : Serializable

/*
 * Holds one album's identity, artist link, counts, year, view and image path as an immutable value
 * that Java serialization can write.
 */
package com.welvitia.margicalmusic.data.model._albums

import java.io.Serializable

/**
 * Every field has a default, so an Album can be built with no arguments; numeric fields start at
 * -1 except view at 0.
 */
data class Album(
    val id: Long = -1,
    val title: String = "",
    val artistName: String = "",
    val artistId: Long = -1,
    val songCount: Int = -1,
    val year:Int = -1,
    val view: Int = 0,
    val defaultImage:String = "",
    val mbid: String? = ""
): Serializable {

}

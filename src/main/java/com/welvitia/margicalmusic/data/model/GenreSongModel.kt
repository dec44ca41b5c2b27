/*
 * Pairs a name and a count with a single Song, and is Java-serializable.
 */
package com.welvitia.margicalmusic.data.model

import java.io.Serializable

data class GenreSongModel(
    val name: String,
    val song: Song,
    val count: Int
): Serializable {
}

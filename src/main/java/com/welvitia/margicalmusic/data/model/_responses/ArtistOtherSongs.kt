/*
 * Wraps a single Toptracks value, which Gson reads from the key toptracks.
 */
package com.welvitia.margicalmusic.data.model._responses

data class ArtistOtherSongs(
    val toptracks: Toptracks
)

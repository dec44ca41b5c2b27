/*
 * Album tracks, read as a list of AlbumTrack from the key "track".
 */
package com.welvitia.margicalmusic.data.model._responses

data class Tracks(
    val track: List<AlbumTrack>
)

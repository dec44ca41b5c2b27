package com.welvitia.margicalmusic.data.model._responses

/**
 * A track.search match. artist is a plain name here, and mbid may be "".
 */
data class SearchedTracks(
    val artist: String,
    val image: List<Image>,
    val mbid: String,
    val name: String,
    val url: String
)

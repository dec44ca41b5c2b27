/*
 * Names the artist attached to an AlbumOnline, with that artist's identifier and link.
 */
package com.welvitia.margicalmusic.data.model._albums

data class ArtistOnline(
    val mbid: String,
    val name: String,
    val url: String
)

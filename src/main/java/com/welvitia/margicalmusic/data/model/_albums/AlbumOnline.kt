/*
 * Models one online album entry: its artist, a list of images, identifier, name, play count and
 * link.
 */
package com.welvitia.margicalmusic.data.model._albums

data class AlbumOnline(
    val artist: ArtistOnline,
    val image: List<OnlineImage>,
    val mbid: String,
    val name: String,
    val playcount: Int,
    val url: String
)

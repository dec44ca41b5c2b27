/*
 * Wraps the top-albums payload, which Gson reads from the JSON key topalbums.
 */
package com.welvitia.margicalmusic.data.model._albums

data class ArtistTopAlbums(
    val topalbums: Topalbums
)

/*
 * Wraps the reply's similarartists object, whose artist list holds SArtist entries.
 */
package com.welvitia.margicalmusic.data.model._responses

/**
 * Last.fm artist.getsimilar reply.
 */
data class SimilarArtistResponse(
    val similarartists: Similarartists
) {
    data class Similarartists(
        val artist: List<SArtist>
    )
}

/*
 * Wraps similartracks, whose track list SingleSongPresenter passes to the view unchanged.
 */
package com.welvitia.margicalmusic.data.model._responses

/**
 * Last.fm track.getsimilar reply.
 */
data class SimilarSongsModel(
    val similartracks: Similartracks
) {
    data class Similartracks(
        val track: List<Track>
    )
}

/*
 * Top-level response whose tracks field holds one TTracks page.
 */
package com.welvitia.margicalmusic.data.model._responses

data class TopSongs(
    val tracks: TTracks
)

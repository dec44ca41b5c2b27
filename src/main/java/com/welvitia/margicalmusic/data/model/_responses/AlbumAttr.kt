/*
 * Wraps the rank of an album track, kept as a string.
 */
package com.welvitia.margicalmusic.data.model._responses

data class AlbumAttr(
    val rank: String
)

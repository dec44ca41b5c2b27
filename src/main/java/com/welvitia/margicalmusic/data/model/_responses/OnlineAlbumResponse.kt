/*
 * Wraps a single album object as the whole body of a response.
 */
package com.welvitia.margicalmusic.data.model._responses

data class OnlineAlbumResponse(
    val album: Album
)

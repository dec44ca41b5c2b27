/*
 * Pairs an artist's name and mbid_id with lists of images. artistthumb may be null, and albums is
 * typed as Any.
 */
package com.welvitia.margicalmusic.data.model._responses

data class FarnResponse(
    val albums: Any,
    val artistbackground: List<Artistbackground>,
    val artistthumb: List<Artistthumb>?,
    val hdmusiclogo: List<Hdmusiclogo>,
    val mbid_id: String,
    val musicbanner: List<Musicbanner>,
    val name: String
)

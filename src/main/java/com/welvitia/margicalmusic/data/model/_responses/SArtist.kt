/*
 * Describes one matched artist; mbid may be null, and streamable is typed Any.
 */
package com.welvitia.margicalmusic.data.model._responses

data class SArtist(
    val image: List<Image>,
    val match: String,
    val mbid: String?,
    val name: String,
    val streamable: Any,
    val url: String
)

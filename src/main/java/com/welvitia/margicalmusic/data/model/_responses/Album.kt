/*
 * Holds one album record, with counts such as listeners and playcount kept as strings rather than
 * numbers.
 */
package com.welvitia.margicalmusic.data.model._responses

data class Album(
    val artist: String,
    val image: List<Image>,
    val listeners: String,
    val mbid: String,
    val name: String,
    val playcount: String,
    val tags: Tags,
    val tracks: Tracks,
    val url: String,
    val wiki: Wiki
)

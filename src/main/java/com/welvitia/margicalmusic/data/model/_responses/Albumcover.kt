/*
 * Holds one cover image entry: its id, a likes count as a string, and its url.
 */
package com.welvitia.margicalmusic.data.model._responses

data class Albumcover(
    val id: String,
    val likes: String,
    val url: String
)

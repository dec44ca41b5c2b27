/*
 * Holds one banner record; id, likes and url are all plain strings.
 */
package com.welvitia.margicalmusic.data.model._responses

data class Musicbanner(
    val id: String,
    val likes: String,
    val url: String
)

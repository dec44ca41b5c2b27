/*
 * One artist thumbnail entry; its id, likes and url are all strings.
 */
package com.welvitia.margicalmusic.data.model._responses

data class Artistthumb(
    val id: String,
    val likes: String,
    val url: String
)

/*
 * One HD logo entry; its id, likes and url are all strings.
 */
package com.welvitia.margicalmusic.data.model._responses

data class Hdmusiclogo(
    val id: String,
    val likes: String,
    val url: String
)

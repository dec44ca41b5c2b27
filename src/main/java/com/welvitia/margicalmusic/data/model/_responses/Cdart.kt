/*
 * One disc-art entry; disc, id, likes, size and url are all strings.
 */
package com.welvitia.margicalmusic.data.model._responses

data class Cdart(
    val disc: String,
    val id: String,
    val likes: String,
    val size: String,
    val url: String
)

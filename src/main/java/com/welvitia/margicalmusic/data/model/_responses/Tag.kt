/*
 * One tag entry that pairs a display name with its url string.
 */
package com.welvitia.margicalmusic.data.model._responses

data class Tag(
    val name: String,
    val url: String
)

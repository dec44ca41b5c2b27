/*
 * Text block holding the full content, a shorter summary and a published string.
 */
package com.welvitia.margicalmusic.data.model._responses

data class Wiki(
    val content: String,
    val published: String,
    val summary: String
)

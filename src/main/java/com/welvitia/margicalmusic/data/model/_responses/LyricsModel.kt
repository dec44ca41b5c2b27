/*
 * Holds a lyrics response: a list of results plus a status string.
 */
package com.welvitia.margicalmusic.data.model._responses

data class LyricsModel(
    val result: List<LyricsResult>,
    val status: String
)

package com.welvitia.margicalmusic.data.model._responses

/**
 * One AudD findLyrics match. lyrics keeps the service's literal \r\n line breaks.
 */
data class LyricsResult(
    val artist: String,
    val lyrics: String,
    val title: String
)

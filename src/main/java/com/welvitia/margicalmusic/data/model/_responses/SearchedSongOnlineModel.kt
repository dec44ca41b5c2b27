package com.welvitia.margicalmusic.data.model._responses

/**
 * Last.fm track.search reply.
 */
data class SearchedSongOnlineModel(
    val results: Results
)

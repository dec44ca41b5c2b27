package com.welvitia.margicalmusic.data.model

import java.io.Serializable

/**
 * A YouTube video found by YoutubeConnector: its id, title and thumbnail URL.
 */
data class VideoItem(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val thumbnailURL: String = ""
) : Serializable

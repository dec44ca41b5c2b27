/*
 * Holds one album track; Gson reads attr from the "@attr" key, and duration stays a string.
 */
package com.welvitia.margicalmusic.data.model._responses

import com.google.gson.annotations.SerializedName

data class AlbumTrack(
    @SerializedName("@attr")
    val attr: AlbumAttr,
    val artist: Artist,
    val duration: String,
    val name: String,
    val streamable: AlbumStreamable,
    val url: String
)

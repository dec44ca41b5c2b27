/*
 * Gson fills text from the "#text" key, which cannot be a Kotlin name.
 */
package com.welvitia.margicalmusic.data.model._responses

import com.google.gson.annotations.SerializedName

data class AlbumStreamable(
    @SerializedName("#text")
    val text: String,
    val fulltrack: String
)

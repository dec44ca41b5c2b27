/*
 * Holds an image URL read from the Gson key "#text" and its size label.
 */
package com.welvitia.margicalmusic.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Image(
    @SerializedName("#text")
    val url: String,
    val size: String
): Serializable

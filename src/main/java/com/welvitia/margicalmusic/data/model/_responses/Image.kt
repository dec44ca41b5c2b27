/*
 * An image with a size label; Gson fills url from the JSON "#text" key.
 */
package com.welvitia.margicalmusic.data.model._responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Image(
    @SerializedName("#text")
    val url: String,
    val size: String
): Serializable

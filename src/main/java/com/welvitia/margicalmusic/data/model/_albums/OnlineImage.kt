/*
 * Holds one image link and its size label; Gson reads the link from the JSON key #text.
 */
package com.welvitia.margicalmusic.data.model._albums

import com.google.gson.annotations.SerializedName

data class OnlineImage(
    @SerializedName("#text")
    val url: String,
    val size: String
)

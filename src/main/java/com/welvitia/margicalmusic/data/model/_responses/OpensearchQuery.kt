/*
 * Gson fills text from the JSON key "#text", which no Kotlin identifier can spell.
 */
package com.welvitia.margicalmusic.data.model._responses

import com.google.gson.annotations.SerializedName

data class OpensearchQuery(
    @SerializedName("#text")
    val text: String,
    val role: String,
    val startPage: String
)

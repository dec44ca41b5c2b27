/*
 * Holds a link's text from the Gson key "#text", along with href and rel.
 */
package com.welvitia.margicalmusic.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Link(

    @SerializedName("#text")
    val url: String,
    val href: String,
    val rel: String
): Serializable

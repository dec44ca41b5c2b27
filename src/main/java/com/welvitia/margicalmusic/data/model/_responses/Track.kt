/*
 * One track record used by several responses; Java serialization also requires Artist, Image and
 * Attr to be serializable.
 */
package com.welvitia.margicalmusic.data.model._responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Kotlin defaults apply only to direct construction; Gson leaves absent fields null.
 */
data class Track(
    @field:SerializedName("@attr")
    val attr: Attr? = null,
    val artist: Artist,
    val image: List<Image>,
    val listeners: String?,
    val mbid: String? = "",
    val name: String,
    val playcount: String? = "",
    val streamable: Any? = null,
    val url: String? = "",
    val duration: String? = ""
):Serializable

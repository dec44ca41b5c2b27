/*
 * Holds a page of online albums; Gson fills attr from the JSON key @attr.
 */
package com.welvitia.margicalmusic.data.model._albums

import com.google.gson.annotations.SerializedName

data class Topalbums(
    @SerializedName("@attr")
    val attr: Attr,
    val album: List<AlbumOnline>
)

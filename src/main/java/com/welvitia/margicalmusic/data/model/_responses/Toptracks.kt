/*
 * A track list whose "@attr" key, mapped by Gson, holds Attr rather than TAttr.
 */
package com.welvitia.margicalmusic.data.model._responses

import com.google.gson.annotations.SerializedName

data class Toptracks(
    @field:SerializedName("@attr")
    val attr: Attr,
    val track: List<Track>
)

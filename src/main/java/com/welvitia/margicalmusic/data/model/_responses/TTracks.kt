/*
 * A page of tracks; Gson maps the JSON key "@attr" onto attr with its paging data.
 */
package com.welvitia.margicalmusic.data.model._responses

import com.google.gson.annotations.SerializedName

data class TTracks(
    @field:SerializedName("@attr")
    val attr: TAttr,
    val track: List<Track>
)

/*
 * A list of artists, with the paging metadata read from the JSON "@attr" key.
 */
package com.welvitia.margicalmusic.data.model._responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Artists(
    @SerializedName("@attr")
    val attr: TAttr,
    val artist: List<SArtist>
): Serializable

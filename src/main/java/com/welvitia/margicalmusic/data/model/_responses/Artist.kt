/*
 * Identifies an artist by mbid, name and url, and is Serializable for Java serialization.
 */
package com.welvitia.margicalmusic.data.model._responses

import java.io.Serializable

data class Artist(
    val mbid: String,
    val name: String,
    val url: String
): Serializable

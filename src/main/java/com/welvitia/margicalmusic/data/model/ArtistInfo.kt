/*
 * Serializable model of a Last.fm artist reply: name, optional mbid, images and bio, nested in
 * Details.
 */
package com.welvitia.margicalmusic.data.model

import java.io.Serializable

/**
 * Last.fm artist.getinfo. imageUrl is not in the reply: it is set from fanart.tv when found.
 */
data class ArtistInfo(
    val artist: Details
) : Serializable {
    data class Details(
        val name: String,
        val mbid: String?,
        val image: List<Image>,
        val bio: Bio
    ) : Serializable {
        /**
         * Declared outside the constructor, so it is left out of equals, hashCode and copy.
         */
        var imageUrl: String? = null
    }
}

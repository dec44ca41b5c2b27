/*
 * Java serialization of this wrapper succeeds only if Artists is also serializable.
 */
package com.welvitia.margicalmusic.data.model._responses

import java.io.Serializable

data class TopArtists(
    val artists: Artists
): Serializable

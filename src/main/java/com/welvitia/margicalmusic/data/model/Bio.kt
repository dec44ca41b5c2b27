/*
 * Holds a biography's full text, summary, publication string and links.
 */
package com.welvitia.margicalmusic.data.model

import java.io.Serializable

data class Bio(
    val content: String,
    val links: Links,
    val published: String,
    val summary: String
): Serializable

/*
 * Holds a rank as a string, so using it as a number needs parsing.
 */
package com.welvitia.margicalmusic.data.model._responses

import java.io.Serializable

data class Attr(
    val rank: String
): Serializable

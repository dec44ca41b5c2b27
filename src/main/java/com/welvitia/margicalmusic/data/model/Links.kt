/*
 * Wraps exactly one Link and is serializable, so it can nest inside Bio.
 */
package com.welvitia.margicalmusic.data.model

import java.io.Serializable

data class Links(
    val link: Link
): Serializable

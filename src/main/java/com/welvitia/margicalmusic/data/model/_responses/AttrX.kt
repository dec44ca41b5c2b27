/*
 * Paging details for an artist result; page, perPage, total and totalPages are strings, not
 * numbers.
 */
package com.welvitia.margicalmusic.data.model._responses

import java.io.Serializable

data class AttrX(
    val artist: String,
    val page: String,
    val perPage: String,
    val total: String,
    val totalPages: String
): Serializable

/*
 * Carries paging metadata for a top-albums response, with every count held as a String.
 */
package com.welvitia.margicalmusic.data.model._albums

data class Attr(
    val artist: String,
    val page: String,
    val perPage: String,
    val total: String,
    val totalPages: String
)

/*
 * Holds one page of Movies plus paging totals and a Dates range.
 */
package com.welvitia.margicalmusic.data.model

import java.io.Serializable

data class Result(
    val results: List<Movies>,
    val page: Int,
    val total_results: Int,
    val dates: Dates,
    val total_pages: Int
): Serializable

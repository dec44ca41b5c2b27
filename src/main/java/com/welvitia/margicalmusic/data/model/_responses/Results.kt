/*
 * Maps a search-results object whose JSON keys contain "@" and ":", which Kotlin names cannot
 * hold, so SerializedName links them.
 */
package com.welvitia.margicalmusic.data.model._responses

import com.google.gson.annotations.SerializedName

/**
 * The opensearch paging counts stay strings; parse them before doing arithmetic.
 */
data class Results(
    @SerializedName("@attr")
    val attr: Attr,
    @SerializedName("opensearch:Query")
    val opensearchQ: OpensearchQuery,
    @SerializedName("opensearch:itemsPerPage")
    val opensearchItemPerPage: String,
    @SerializedName("opensearch:startIndex")
    val opensearchStartIndex: String,
    @SerializedName("opensearch:totalResults")
    val opensearchTotalResults: String,
    val trackmatches: Trackmatches
)

/*
 * Paging counts arrive as strings, so callers must parse them before doing arithmetic.
 */
package com.welvitia.margicalmusic.data.model._responses

import java.io.Serializable

data class TAttr(
    val page: String,
    val perPage: String,
    val total: String,
    val totalPages: String
):Serializable

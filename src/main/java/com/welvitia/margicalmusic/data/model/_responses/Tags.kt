/*
 * Wraps the list of tags read from the JSON key "tag".
 */
package com.welvitia.margicalmusic.data.model._responses

data class Tags(
    val tag: List<Tag>
)

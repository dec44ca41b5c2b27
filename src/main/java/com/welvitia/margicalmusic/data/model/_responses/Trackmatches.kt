/*
 * Search matches, read as a list of SearchedTracks from the key "track".
 */
package com.welvitia.margicalmusic.data.model._responses

data class Trackmatches(
    val track: List<SearchedTracks>
)

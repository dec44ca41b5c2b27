/*
 * Pairs online album entries with local Album records, plus an isOnline flag.
 */
package com.welvitia.margicalmusic.data.model._albums

data class CombinedArtistLocalOnlineAlbums(
    val online: List<AlbumOnline>,
    val album: List<Album>,
    val isOnline:Boolean
)

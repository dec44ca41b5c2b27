/*
 * Lists one artist's local albums by passing an artist-id filter to AlbumLoader.getAlbums, so they
 * come back in the album sort order. An artist with no albums gives an empty list.
 */
package com.welvitia.margicalmusic.data.dataloaders

import android.content.Context
import android.provider.MediaStore
import com.welvitia.margicalmusic.data.model._albums.Album

object ArtistAlbumLoader {

    /**
     * An ArrayList, since the artist screen appends the online albums to it. The artist is
     * known there, so the albums show their track counts (AlbumAdapter view 0).
     */
    fun getAlbumsForArtist(context: Context, artistId: Long): ArrayList<Album> {
        return AlbumLoader.getAlbums(context, MediaStore.Audio.Albums.ARTIST_ID + "=?", arrayOf(artistId.toString()), 0)
    }
}

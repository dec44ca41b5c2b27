/*
 * Reads albums from MediaStore's external album table into Album objects. getAllAlbums, getAlbum
 * and ArtistAlbumLoader all pass a selection and a view type to getAlbums. getAlbums runs one
 * query in the user's album sort order and maps each row to an Album.
 */
package com.welvitia.margicalmusic.data.dataloaders

import android.content.Context
import android.provider.MediaStore
import com.welvitia.margicalmusic.data.model._albums.Album
import com.welvitia.margicalmusic.utils.PrefManager

object AlbumLoader {

    /**
     * Every album, shown with its artist (AlbumAdapter view 1)
     */
    fun getAllAlbums(context: Context): List<Album> {
        return getAlbums(context, null, null, 1)
    }

    /**
     * An online song's albumId of -1 finds no album and gives an empty [Album]
     */
    fun getAlbum(context: Context, albumId: Long): Album {
        return getAlbums(context, MediaStore.Audio.Albums._ID + "=?", arrayOf(albumId.toString()), 1)
            .firstOrNull() ?: Album()
    }

    /**
     * The selection and its arguments go to the resolver unchanged, so a null selection returns
     * every album. view is copied into every Album as given.
     */
    internal fun getAlbums(context: Context, selection: String?, selectionArgs: Array<String>?, view: Int): ArrayList<Album> {
        val albums = ArrayList<Album>()
        // Columns are read below by position, so adding or moving an entry here means changing
        // those indexes as well.
        val projection = arrayOf(
            MediaStore.Audio.Albums._ID,
            MediaStore.Audio.Albums.ALBUM,
            MediaStore.Audio.Albums.ARTIST,
            MediaStore.Audio.Albums.ARTIST_ID,
            MediaStore.Audio.Albums.NUMBER_OF_SONGS,
            MediaStore.Audio.Albums.FIRST_YEAR
        )
        // A null cursor leaves the list empty rather than throwing.
        context.contentResolver.query(
            MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs,
            PrefManager.getAlbumSortOrder()
        )?.use {
            while (it.moveToNext()) {
                albums.add(
                    Album(it.getLong(0), it.getString(1), it.getString(2), it.getLong(3), it.getInt(4), it.getInt(5), view)
                )
            }
        }
        return albums
    }
}

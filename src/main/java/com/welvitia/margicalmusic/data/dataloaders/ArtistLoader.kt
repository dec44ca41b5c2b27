/*
 * Reads artists from MediaStore's external artist table, sorted by the user's artist sort order.
 * Both public calls go through getArtists, which maps each row to an Artist's id, name, album
 * count and track count.
 */
package com.welvitia.margicalmusic.data.dataloaders

import android.content.Context
import android.provider.MediaStore
import com.welvitia.margicalmusic.data.model.Artist
import com.welvitia.margicalmusic.utils.PrefManager

object ArtistLoader {

    /**
     * A mutable list, since the artists screen shuffles it in place
     */
    fun getAllArtists(context: Context): MutableList<Artist> {
        return getArtists(context, null, null)
    }

    /**
     * Only the first match is used. An id with no artist, or a null cursor, leaves the list empty,
     * and then indexing it throws IndexOutOfBoundsException.
     */
    fun getArtist(context: Context, artistId: Int): Artist {
        return getArtists(context, MediaStore.Audio.Artists._ID + "=?", arrayOf(artistId.toString()))[0]
    }

    private fun getArtists(context: Context, selection: String?, selectionArgs: Array<String>?): ArrayList<Artist> {
        val artists = ArrayList<Artist>()
        // getArtists reads these columns by position, so their order must match the indexes used
        // in the loop.
        val projection = arrayOf(
            MediaStore.Audio.Artists._ID,
            MediaStore.Audio.Artists.ARTIST,
            MediaStore.Audio.Artists.NUMBER_OF_ALBUMS,
            MediaStore.Audio.Artists.NUMBER_OF_TRACKS
        )
        context.contentResolver.query(
            MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs,
            PrefManager.getArtistSortOrder()
        )?.use {
            while (it.moveToNext()) {
                artists.add(Artist(it.getLong(0), it.getString(1), it.getInt(2), it.getInt(3)))
            }
        }
        return artists
    }
}

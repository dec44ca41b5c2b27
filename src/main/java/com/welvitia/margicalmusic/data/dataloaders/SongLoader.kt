/*
 * Queries MediaStore audio into Song objects. Every lookup ends in getSongs. getSongs puts an
 * IS_MUSIC test in front of the caller's selection and queries the given uri, which is the whole
 * media table by default or a genre's member table when GenreLoader calls it. It then fills each
 * Song from the fixed projection, and the other loaders only add their own filters and sort
 * orders.
 */
package com.welvitia.margicalmusic.data.dataloaders

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.welvitia.margicalmusic.data.model.Song
import com.welvitia.margicalmusic.utils.PrefManager

/**
 * Reads the device's music from MediaStore. Blocking, so callers stay off the main thread.
 */
object SongLoader {

    /**
     * getSongs reads by position, so each Song field depends on its column's place in this array.
     */
    private val projection = arrayOf(
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.ALBUM_ID,
        MediaStore.Audio.Media.ARTIST_ID,
        MediaStore.Audio.Media.TITLE,
        MediaStore.Audio.Media.ARTIST,
        MediaStore.Audio.Media.ALBUM,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.TRACK,
        MediaStore.Audio.Media.DATA
    )

    fun getAllSongs(context: Context): ArrayList<Song> {
        return getSongs(context, null, null, PrefManager.getSongSortOrder())
    }

    /**
     * Matches the exact file path. No match, or a file not flagged as music, leaves the list empty
     * and indexing throws.
     */
    fun getSongFromPath(path: String, context: Context): Song {
        return getSongs(context, MediaStore.Audio.Media.DATA + "=?", arrayOf(path), null)[0]
    }

    /**
     * The music (no ringtones or recordings flagged otherwise) of [uri] that matches [selection]
     */
    internal fun getSongs(
        context: Context, selection: String?, selectionArgs: Array<String>?, sortOrder: String?,
        uri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    ): ArrayList<Song> {
        val songs = ArrayList<Song>()
        // For example, selection "album_id=?" becomes "is_music!=0 AND album_id=?", and a null
        // selection keeps only the music test. The caller's args still bind to its own
        // placeholders, because the prefix adds none.
        val where = MediaStore.Audio.Media.IS_MUSIC + "!=0" + if (selection != null) " AND $selection" else ""
        // A null cursor gives an empty list.
        context.contentResolver.query(uri, projection, where, selectionArgs, sortOrder)?.use {
            while (it.moveToNext()) {
                songs.add(
                    Song(
                        id = it.getLong(0),
                        albumId = it.getLong(1),
                        artistId = it.getInt(2),
                        title = it.getString(3),
                        artistName = it.getString(4),
                        albumName = it.getString(5),
                        duration = it.getInt(6),
                        trackNumber = it.getInt(7),
                        path = it.getString(8)
                    )
                )
            }
        }
        return songs
    }
}

/*
 * Builds two in-memory genre indexes from MediaStore and finds the first song of a genre.
 * buildGenresLibrary has to run before the maps hold anything. It queries the genre table once and
 * then runs one member query per genre through SongLoader, so large libraries make many queries.
 */
package com.welvitia.margicalmusic.data.dataloaders

import android.content.Context
import android.provider.MediaStore
import com.welvitia.margicalmusic.data.model.Song
import com.welvitia.margicalmusic.utils.PrefManager

object GenreLoader {

    /**
     * Song path to genre name, filled by [buildGenresLibrary]
     */
    var mGenresHashMap = HashMap<String, String>()
        private set

    /**
     * Genre name to its number of songs, filled by [buildGenresLibrary]
     */
    var mGenresSongCountHashMap = HashMap<String, Int>()
        private set

    /**
     * Reads every genre and its songs. The maps are replaced whole, so readers never see them half
     * built. Genres without songs are left out.
     */
    fun buildGenresLibrary(context: Context) {
        val genres = HashMap<String, String>()
        val counts = HashMap<String, Int>()
        context.contentResolver.query(
            MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Audio.Genres._ID, MediaStore.Audio.Genres.NAME), null, null, null
        )?.use {
            while (it.moveToNext()) {
                val name = it.getString(1)
                // Members are read unsorted and filtered to music. A song in several genres keeps
                // whichever genre the cursor reaches last, because each later genre overwrites the
                // path's entry.
                val songs = SongLoader.getSongs(context, null, null, null, MediaStore.Audio.Genres.Members.getContentUri("external", it.getLong(0)))
                songs.forEach { song -> genres[song.path] = name }
                // Two genres with the same name overwrite each other's count, so the last one read
                // wins.
                if (songs.isNotEmpty()) counts[name] = songs.size
            }
        }
        mGenresHashMap = genres
        mGenresSongCountHashMap = counts
    }

    /**
     * The genre's first song in the song sort order
     */
    fun getFirstSongInGenre(genre: String, context: Context): Song {
        // The genre is matched by exact name. A null cursor throws at the !!, and an unknown name
        // leaves moveToFirst false, so getLong then throws.
        val genreId = context.contentResolver.query(
            MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.Genres._ID),
            MediaStore.Audio.Genres.NAME + "=?", arrayOf(genre), null
        )!!.use {
            it.moveToFirst()
            it.getLong(0)
        }
        // A genre with no music members gives an empty list, and indexing it throws.
        return SongLoader.getSongs(
            context, null, null, PrefManager.getSongSortOrder(),
            MediaStore.Audio.Genres.Members.getContentUri("external", genreId)
        )[0]
    }
}

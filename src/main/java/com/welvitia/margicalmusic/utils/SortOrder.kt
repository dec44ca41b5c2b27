/*
 * Constant ORDER BY strings built from MediaStore column names, grouped by the list they sort.
 */
package com.welvitia.margicalmusic.utils

import android.provider.MediaStore

/**
 * The ORDER BY clauses the loaders pass to MediaStore, stored through PrefManager.
 */
object SortOrder {

    object SongSortOrder {
        /**
         * DESC lists the most recently added songs first.
         */
        const val SONG_DATE = MediaStore.Audio.Media.DATE_ADDED + " DESC"
    }

    object ArtistSortOrder {
        const val ARTIST_NUMBER_OF_SONGS = MediaStore.Audio.Artists.NUMBER_OF_TRACKS + " DESC"
    }

    object AlbumSortOrder {
        const val ALBUM_YEAR = MediaStore.Audio.Albums.FIRST_YEAR + " DESC"
    }

    object ArtistSongSortOrder {
        const val SONG_DATE = MediaStore.Audio.Media.DATE_ADDED + " DESC"
    }

    object AlbumSongSortOrder {
        /**
         * No direction is given, so the tracks sort ascending, track 1 first.
         */
        const val SONG_TRACK_LIST = MediaStore.Audio.Media.TRACK
    }
}

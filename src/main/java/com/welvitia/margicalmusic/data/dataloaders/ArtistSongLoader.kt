/*
 * Lists one artist's music tracks by handing SongLoader an artist-id filter and the user's
 * artist-song sort order. An artist with no tracks gives an empty list.
 */
package com.welvitia.margicalmusic.data.dataloaders

import android.content.Context
import android.provider.MediaStore
import com.welvitia.margicalmusic.data.model.Song
import com.welvitia.margicalmusic.utils.PrefManager

object ArtistSongLoader {

    fun getSongsForArtist(context: Context, artistId: Long): List<Song> {
        return SongLoader.getSongs(
            context, MediaStore.Audio.Media.ARTIST_ID + "=?", arrayOf(artistId.toString()),
            PrefManager.getArtistSongSortOrder()
        )
    }
}

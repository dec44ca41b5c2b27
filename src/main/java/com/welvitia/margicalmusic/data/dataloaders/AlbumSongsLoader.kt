/*
 * Lists one album's music tracks by handing SongLoader an album-id filter and the user's
 * album-song sort order. An album id with no tracks gives an empty list.
 */
package com.welvitia.margicalmusic.data.dataloaders

import android.content.Context
import android.provider.MediaStore
import com.welvitia.margicalmusic.data.model.Song
import com.welvitia.margicalmusic.utils.PrefManager

object AlbumSongsLoader {

    fun getSongsForAlbum(context: Context, albumId: Long): List<Song> {
        return SongLoader.getSongs(
            context, MediaStore.Audio.Media.ALBUM_ID + "=?", arrayOf(albumId.toString()),
            PrefManager.getAlbumSongSortOrder()
        )
    }
}

/*
 * Stateless helpers: a MediaStore album-art Uri, a duration string, a search-ready title and a
 * status bar colour.
 */
package com.welvitia.margicalmusic.utils

import android.app.Activity
import android.content.ContentUris
import android.net.Uri
import android.view.WindowManager

object MagicalUtils {

    /**
     * The MediaStore album art of a local album, e.g. content://media/external/audio/albumart/5
     */
    fun getAlbumArtUri(albumId: Long): Uri {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId)
    }

    /**
     * 215000 gives "3:35"
     */
    fun convertMillisToMinsSecs(millis: Int): String {
        val seconds = millis / 1000
        // Minutes never wrap into hours, so 3600000 gives "60:00"; leftover milliseconds are
        // dropped, so 59999 gives "0:59".
        return String.format("%d:%02d", seconds / 60, seconds % 60)
    }

    /**
     * Cleans a song title for the lyrics search: bracketed parts such as "(Remastered)" and
     * symbols are dropped, e.g. "Lanterns (Live) [HD]!" gives "Lanterns"
     */
    fun sterilizeString(s: String): String {
        // An opening bracket ends at the first closing bracket of any kind; an unclosed one stays
        // until the next pass turns it into a space, so "Lanterns (Live" gives "Lanterns Live".
        return s.replace(Regex("[(\\[{].*?[)\\]}]"), " ")
            .replace(Regex("[^\\p{L}\\p{N}'\\s]"), " ")
            .replace(Regex("\\s+"), " ")
            .trim()
    }

    fun setStatusBarColor(activity: Activity, color: Int) {
        // statusBarColor is only drawn once the window draws its own system bar backgrounds.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = color
    }
}

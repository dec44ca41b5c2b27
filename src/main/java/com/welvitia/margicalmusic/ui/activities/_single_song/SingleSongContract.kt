/*
 * MVP contract for the single-song screen. The presenter fetches lyrics by a search term and
 * similar tracks by artist and title. The View gets one success method and one failure method for
 * each of these fetches.
 */
package com.welvitia.margicalmusic.ui.activities._single_song

import com.welvitia.margicalmusic.data.model.VideoItem
import com.welvitia.margicalmusic.data.model._responses.LyricsResult
import com.welvitia.margicalmusic.data.model._responses.Track
import com.welvitia.sinema.ui.base.BasePresenter
import com.welvitia.sinema.ui.base.BaseView

/**
 * The three callback interfaces let the song's fragments receive what the View gets from the
 * presenter or the video search.
 */
interface SingleSongContract {
    interface View : BaseView<Presenter> {
        fun onLyricsFetched(lyrics: LyricsResult)

        fun onLyricsNotFound(message: String)

        /**
         * Track entries come from Last.fm's similar-track reply and are passed on as received.
         */
        fun onSimilarSongsFetched(songs: List<Track>)

        fun onSimilarSongsError(message: String)
    }

    interface Presenter : BasePresenter {
        fun fetchLyrics(term: String)

        fun fetchSimilarSongs(artist: String, track: String)
    }

    interface LyricFragmentCallbacks {
        fun onLyricsFound(lyrics: LyricsResult)

        fun noLyricsFound(message: String)
    }

    interface SimilarSongsCallbacks {
        fun songsFound(songs: List<Track>)

        fun error(message: String)
    }

    /**
     * Has no error method, so whoever receives the videos hears only about successful loads.
     */
    interface VideosCallback {
        fun onVideoLoaded(videos: List<VideoItem>)
    }
}

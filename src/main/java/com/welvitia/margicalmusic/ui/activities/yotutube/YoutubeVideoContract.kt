/*
 * Pairs the video screen with its presenter: the view calls fetchLyrics with a search string and
 * receives results through onLyricsFound.
 */
package com.welvitia.margicalmusic.ui.activities.yotutube

import com.welvitia.margicalmusic.data.model._responses.LyricsResult
import com.welvitia.sinema.ui.base.BasePresenter
import com.welvitia.sinema.ui.base.BaseView

interface YoutubeVideoContract {
    interface View : BaseView<Presenter> {
        fun onLyricsFound(lyrics: LyricsResult)
    }

    interface Presenter : BasePresenter {
        fun fetchLyrics(song: String)
    }
}

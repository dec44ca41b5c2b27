/*
 * Pairs the chart screen's view and presenter: the presenter starts the top-artist, top-song and
 * artist-detail fetches, and the view receives the two chart results. Artist details bypass the
 * View and go straight to the callback passed in.
 */
package com.welvitia.margicalmusic.ui.fragments._chart

import com.welvitia.margicalmusic.data.model._responses.TopArtists
import com.welvitia.margicalmusic.data.model._responses.TopSongs
import com.welvitia.margicalmusic.ui.adapters.SimilarArtistAdapter
import com.welvitia.sinema.ui.base.BasePresenter
import com.welvitia.sinema.ui.base.BaseView

interface ChartFragmentContract {
    interface View : BaseView<Presenter> {
        fun onArtistsFetched(artists: TopArtists)
        fun onSongsFetched(songs: TopSongs)
    }

    interface Presenter : BasePresenter {
        fun fetchTopArtist()
        fun fetchTopSongs()
        fun fetchSimilarArtistMoreInfo(callback: SimilarArtistAdapter.SimilarArtistMoreInformation, mBid: String?, name: String)
    }
}

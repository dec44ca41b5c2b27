/*
 * Declares the dashboard's view–presenter contract: the view receives online search results, and
 * the presenter handles artist lookups and song searches. The three one-method interfaces let
 * other screens register with DashboardActivity to receive each search query or the online
 * results.
 */
package com.welvitia.margicalmusic.ui.activities._dashboard

import com.welvitia.margicalmusic.data.model.Artist
import com.welvitia.margicalmusic.data.model._responses.SearchedSongOnlineModel
import com.welvitia.margicalmusic.ui.adapters.ArtistsAdapter
import com.welvitia.margicalmusic.ui.adapters.SimilarArtistAdapter
import com.welvitia.sinema.ui.base.BasePresenter
import com.welvitia.sinema.ui.base.BaseView

interface DashboardContract {

    interface View : BaseView<Presenter>{
        fun onResults(data: SearchedSongOnlineModel)
    }

    interface Presenter : BasePresenter{
        fun fetchSimilarArtistMoreInfo(callback: SimilarArtistAdapter.SimilarArtistMoreInformation, mBid: String?, name: String)
        fun fetchSingleArtistInfo(artist: Artist, callback: ArtistsAdapter.ArtistInfoLoaded)
        fun searchSongFromApi(query: String)
    }

    /**
     * InitSearch and IniVideoSearch have the same signature but stay separate types, so the
     * activity can hold one registration of each.
     */
    interface InitSearch {
        fun onSearch(query: String)
    }
    interface IniVideoSearch {
        fun onSearch(query: String)
    }
    interface InitSearchOnline{
        fun onSongsFound(data: SearchedSongOnlineModel)
    }
}

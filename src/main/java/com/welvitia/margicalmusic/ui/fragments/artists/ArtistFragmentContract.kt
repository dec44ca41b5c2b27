/*
 * Declares the view and presenter pair for the artists screen; beyond the base contract, the
 * presenter fetches one artist's details and reports back through the adapter's callback.
 */
package com.welvitia.margicalmusic.ui.fragments.artists

import com.welvitia.margicalmusic.data.model.Artist
import com.welvitia.margicalmusic.ui.adapters.ArtistsAdapter
import com.welvitia.sinema.ui.base.BasePresenter
import com.welvitia.sinema.ui.base.BaseView

interface ArtistFragmentContract {

    interface View : BaseView<ArtistFragmentContract.Presenter>

    interface Presenter : BasePresenter {
        fun fetchSingleArtistInfo(artist: Artist, callback: ArtistsAdapter.ArtistInfoLoaded)
    }
}

/*
 * Contract pairing the main fragment's view, which receives fetched ArtistInfo, with a presenter
 * that looks up artists by name or fills one Artist for an adapter callback.
 */
package com.welvitia.margicalmusic.ui.fragments.main_fragment

import com.welvitia.margicalmusic.data.model.Artist
import com.welvitia.margicalmusic.data.model.ArtistInfo
import com.welvitia.margicalmusic.ui.adapters.ArtistsAdapter
import com.welvitia.sinema.ui.base.BasePresenter
import com.welvitia.sinema.ui.base.BaseView

interface MainFragmentContract
{
    interface View : BaseView<Presenter>
    {
        fun onArtistInfoFetched(info: ArtistInfo)
    }

    interface Presenter : BasePresenter
    {
        fun fetchArtistInfo(artistName: String)
        fun fetchSingleArtistInfo(artist: Artist, callback: ArtistsAdapter.ArtistInfoLoaded)
    }
}

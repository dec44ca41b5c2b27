/*
 * Defines the single-artist screen's presenter–view contract. The presenter fetches albums, other
 * songs and similar artists by artist name, and each result comes back through a View callback.
 * Three small listener interfaces let the activity hand each result on to whoever registered for
 * it. The more-info request skips the View and answers through an adapter callback.
 */
package com.welvitia.margicalmusic.ui.activities._single_artist

import com.welvitia.margicalmusic.data.model._albums.AlbumOnline
import com.welvitia.margicalmusic.data.model._albums.ArtistTopAlbums
import com.welvitia.margicalmusic.data.model._responses.SArtist
import com.welvitia.margicalmusic.data.model._responses.Track
import com.welvitia.margicalmusic.ui.adapters.SimilarArtistAdapter
import com.welvitia.sinema.ui.base.BasePresenter
import com.welvitia.sinema.ui.base.BaseView

interface SingleArtistContract {
    /**
     * Receives the album list after the activity has unwrapped it from ArtistTopAlbums.
     */
    interface AlbumsLoaded {
        fun onAlbumsLoaded(albumsInfo: List<AlbumOnline>)
    }

    interface OtherSongs {
        fun onOtherSongsLoaded(songs: List<Track>)
    }

    interface SimilarArtists {
        fun similarArtistsFetched(artists: List<SArtist>)
    }


    /**
     * Each callback answers exactly one of the Presenter's three name-based fetches.
     */
    interface View : BaseView<Presenter> {
        fun onArtistsAlbumsFetched(albums: ArtistTopAlbums)

        fun onOtherSongsFetchedSuccessfully(tracks: List<Track>)

        fun onSimilarArtistsFetched(artists: List<SArtist>)
    }

    /**
     * The fetch methods take the artist's display name. fetchSimilarArtistMoreInfo also takes an
     * mBid that may be null.
     */
    interface Presenter : BasePresenter {
        fun fetchArtistAlbum(artistName: String)

        fun fetchSimilarArtist(name: String)

        fun fetchArtistOtherSongs(artistName: String)

        /**
         * The activity's wrapper always passes a non-null callback.
         */
        fun fetchSimilarArtistMoreInfo(
            callback: SimilarArtistAdapter.SimilarArtistMoreInformation,
            mBid: String?,
            name: String
        )
    }
}

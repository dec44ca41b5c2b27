/*
 * Runs dashboard lookups: each method starts one service call, passes it through
 * performOnBackOutOnMain with the injected scheduler, and sends the result to the view or to a
 * callback the caller supplies. All subscriptions share one CompositeDisposable, which onDestroy
 * clears. Errors are only printed and never reach the view or callback.
 */
package com.welvitia.margicalmusic.ui.activities._dashboard

import com.welvitia.margicalmusic.data.model.Artist
import com.welvitia.margicalmusic.data.services.LastFmService
import com.welvitia.margicalmusic.ui.adapters.ArtistsAdapter
import com.welvitia.margicalmusic.ui.adapters.SimilarArtistAdapter
import com.welvitia.margicalmusic.utils.ConsoleUtils
import com.welvitia.sinema.data.ext.Scheduler
import com.welvitia.sinema.data.ext.performOnBackOutOnMain

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class DashboardPresenter @Inject
constructor(val view: DashboardContract.View, val service: LastFmService, val scheduler: Scheduler) : DashboardContract.Presenter {

    // Holds every subscription made here; clear() disposes them but leaves the container usable
    // for later calls.
    private val compositeDisposable = CompositeDisposable()

    override fun start() {

    }

    override fun fetchSingleArtistInfo(artist: Artist, callback: ArtistsAdapter.ArtistInfoLoaded){

        // On failure the callback is never called.
        compositeDisposable.add(service.getArtistInfo(artist.name)
                .performOnBackOutOnMain(scheduler)
                .subscribe({ artistInfo ->
                    callback.onArtistInfoFound(artistInfo)
                }, {ConsoleUtils.printException(it)}))

    }

    override fun searchSongFromApi(query: String) {
        compositeDisposable.add(service.searchSongs(query)
                .performOnBackOutOnMain(scheduler)
                .subscribe( {
                    view.onResults(it)
                }, {ConsoleUtils.printException(it)}))


    }

    override fun onDestroy() {
        compositeDisposable.clear()
    }

    override fun fetchSimilarArtistMoreInfo(callback: SimilarArtistAdapter.SimilarArtistMoreInformation, mBid: String?, name: String) {
        // A null or empty mBid falls back to a name lookup, e.g. mBid "" with name "X" calls
        // getArtistInfo("X").
        if (mBid == null || mBid == ""){

            compositeDisposable.add(service.getArtistInfo(name)
                    .performOnBackOutOnMain(scheduler)
                    .subscribe( {
                        callback.onArtistFetched(it)
                    }, {ConsoleUtils.printException(it)}))

        }else{
            compositeDisposable.add(service.getArtistInfoUsingMbid(mBid)
                    .performOnBackOutOnMain(scheduler)
                    .subscribe( {
                        callback.onArtistFetched(it)
                    }, {ConsoleUtils.printException(it)}))
        }
    }
}

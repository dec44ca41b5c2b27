/*
 * Loads chart data from LastFmService and routes it back: chart results and their errors go to the
 * view, while artist details go to a caller-supplied callback. Every request is run through
 * performOnBackOutOnMain with the injected scheduler. Its subscription is kept in one
 * CompositeDisposable, which onDestroy clears.
 */
package com.welvitia.margicalmusic.ui.fragments._chart

import com.welvitia.margicalmusic.data.services.LastFmService
import com.welvitia.margicalmusic.ui.adapters.SimilarArtistAdapter
import com.welvitia.margicalmusic.utils.ConsoleUtils
import com.welvitia.margicalmusic.utils.ErrorUtils
import com.welvitia.sinema.data.ext.Scheduler
import com.welvitia.sinema.data.ext.performOnBackOutOnMain

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ChartFragmentPresenter @Inject constructor(val view: ChartFragmentContract.View,
                                                 val scheduler: Scheduler,
                                                 val service: LastFmService) : ChartFragmentContract.Presenter {

    /**
     * Holds every open subscription so onDestroy can cancel them together; clear keeps the
     * container usable, so fetches can be started again afterwards.
     */
    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun start() {

    }

    override fun fetchTopArtist() {
        // A failure becomes a message via ErrorUtils.parseOnFailure and is shown through
        // view.onError; the top-songs fetch handles failure the same way.
        compositeDisposable.add(service.getTopArtists()
                .performOnBackOutOnMain(scheduler)
                .subscribe(
                        { view.onArtistsFetched(it) },
                        { view.onError(ErrorUtils.parseOnFailure(it)) }
                )
        )
    }

    override fun fetchTopSongs() {
        compositeDisposable.add(service.getTopSongs()
                .performOnBackOutOnMain(scheduler)
                .subscribe(
                        { view.onSongsFetched(it) },
                        { view.onError(ErrorUtils.parseOnFailure(it)) }
                )
        )
    }

    override fun fetchSimilarArtistMoreInfo(callback: SimilarArtistAdapter.SimilarArtistMoreInformation, mBid: String?, name: String) {
        // An MBID lookup is used when one is given; otherwise the artist is looked up by name.
        // Failures in either path are only logged, so the callback is never called for them.
        if (mBid != null) {
            compositeDisposable.add(service.getArtistInfoUsingMbid(mBid).performOnBackOutOnMain(scheduler)
                    .subscribe({
                        callback.onArtistFetched(it)
                    }, {
                        ConsoleUtils.printException(it)
                    })
            )
        } else {
            compositeDisposable.add(service.getArtistInfo(name).performOnBackOutOnMain(scheduler)
                    .subscribe({
                        callback.onArtistFetched(it)
                    }, {
                        ConsoleUtils.printException(it)
                    })
            )
        }
    }

    override fun onDestroy() {
        // Cancels all pending requests, so no result or error reaches the view or a callback after
        // this.
        compositeDisposable.clear()
    }

}

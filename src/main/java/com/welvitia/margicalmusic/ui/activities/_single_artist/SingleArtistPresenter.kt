/*
 * Loads artist data from LastFmService for an artist screen. Each fetch method wraps its request
 * with performOnBackOutOnMain(scheduler) and subscribes twice over: successes go to the view or a
 * supplied callback, and errors are only printed. Every subscription goes into one shared
 * CompositeDisposable, which onDestroy clears so pending requests stop reaching the view.
 */
package com.welvitia.margicalmusic.ui.activities._single_artist

import com.welvitia.margicalmusic.data.services.LastFmService
import com.welvitia.margicalmusic.ui.adapters.SimilarArtistAdapter
import com.welvitia.margicalmusic.utils.ConsoleUtils
import com.welvitia.sinema.data.ext.Scheduler
import com.welvitia.sinema.data.ext.performOnBackOutOnMain

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SingleArtistPresenter @Inject constructor(
    val service: LastFmService,
    val view: SingleArtistContract.View,
    val scheduler: Scheduler)
    : SingleArtistContract.Presenter{

    /**
     * Holds the active requests from every fetch method, so one clear stops all of their handlers.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun start() {

    }

    override fun fetchSimilarArtistMoreInfo(
        callback: SimilarArtistAdapter.SimilarArtistMoreInformation,
        mBid: String?,
        name: String) {

        // A non-null mBid selects the id lookup and name is then ignored; with mBid null and name
        // "Muse", the request is getArtistInfo("Muse").
        if(mBid != null) {

            val disposable = service.getArtistInfoUsingMbid(mBid)
                .performOnBackOutOnMain(scheduler)
                .subscribe({
                    callback.onArtistFetched(it)
                }, {
                    // Failures are only printed, so callback is never told and the caller gets no
                    // result.
                    ConsoleUtils.printException(it)
                })

            compositeDisposable.add(disposable)

        }else{

            val disposable = service.getArtistInfo(name)
                .performOnBackOutOnMain(scheduler)
                .subscribe({ artistInfo ->
                    callback.onArtistFetched(artistInfo)
                }, { t ->
                    ConsoleUtils.printException(t)
                })

            compositeDisposable.add(disposable)

        }
    }

    override fun fetchSimilarArtist(name: String) {
        val disposable = service.getSimilarArtists(name)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                view.onSimilarArtistsFetched(response.similarartists.artist)
            }, { t ->
                ConsoleUtils.printException(t)
            })

        compositeDisposable.add(disposable)
    }

    override fun fetchArtistOtherSongs(artistName: String) {
        val disposable = service.getArtistOtherSongs(artistName)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                view.onOtherSongsFetchedSuccessfully(response.toptracks.track)
            }, { t ->
                ConsoleUtils.printException(t)
            })

        compositeDisposable.add(disposable)
    }

    override fun fetchArtistAlbum(artistName: String) {
        val disposable = service.getArtistAlbums(artistName)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                view.onArtistsAlbumsFetched(it)
            }, {
                ConsoleUtils.printException(it)
            })

        compositeDisposable.add(disposable)
    }

    override fun onDestroy() {
        // clear disposes the stored requests but keeps the container usable, so fetches called
        // afterwards still subscribe and add to it.
        compositeDisposable.clear()
    }

}

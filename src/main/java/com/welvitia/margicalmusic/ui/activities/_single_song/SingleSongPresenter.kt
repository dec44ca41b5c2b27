/*
 * Fetches lyrics from AudbService and similar tracks from LastFmService, runs each request through
 * the injected scheduler with performOnBackOutOnMain, and reports the result to the View. Every
 * subscription joins one CompositeDisposable. onDestroy clears that container, which disposes the
 * pending requests so their callbacks no longer run.
 */
package com.welvitia.margicalmusic.ui.activities._single_song

import com.welvitia.margicalmusic.data.services.AudbService
import com.welvitia.margicalmusic.data.services.LastFmService
import com.welvitia.margicalmusic.utils.ErrorUtils
import com.welvitia.sinema.data.ext.Scheduler
import com.welvitia.sinema.data.ext.addTo
import com.welvitia.sinema.data.ext.performOnBackOutOnMain

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SingleSongPresenter @Inject constructor(
    val service: AudbService,
    val view: SingleSongContract.View,
    val scheduler: Scheduler,
    val lastService: LastFmService
) : SingleSongContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Nothing loads on start; fetches happen only when fetchLyrics or fetchSimilarSongs is called.
     */
    override fun start() {

    }

    override fun fetchLyrics(term: String) {
        service.fetchLyrics(term)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                // Only the first result is passed on, as in YoutubeVideoPresenter.
                if (it.status == "success" && it.result.isNotEmpty()) view.onLyricsFetched(it.result[0])
                else view.onLyricsNotFound("No lyrics found!")
            }, {
                // Network or parsing failures turn into a message from ErrorUtils.parseOnFailure
                // and reach the View through the same not-found callback as an empty result.
                view.onLyricsNotFound(ErrorUtils.parseOnFailure(it))
            }).addTo(compositeDisposable)
    }

    override fun fetchSimilarSongs(artist: String, track: String) {
        lastService.getSimilarSongs(artist, track)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                // An empty similar-track list still goes to onSimilarSongsFetched, not to the
                // error callback.
                view.onSimilarSongsFetched(it.similartracks.track)
            }, {
                view.onSimilarSongsError(ErrorUtils.parseOnFailure(it))
            }).addTo(compositeDisposable)
    }

    override fun onDestroy() {
        // clear, unlike dispose, leaves the container usable, so a fetch started after onDestroy
        // still subscribes.
        compositeDisposable.clear()
    }
}

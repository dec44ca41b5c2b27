/*
 * Fetches lyrics for a song off the main thread and hands the first match to the view on the main
 * thread; each request is kept in a disposable set that onDestroy clears.
 */
package com.welvitia.margicalmusic.ui.activities.yotutube

import com.welvitia.margicalmusic.data.services.AudbService
import com.welvitia.margicalmusic.utils.ConsoleUtils
import com.welvitia.sinema.data.ext.Scheduler
import com.welvitia.sinema.data.ext.performOnBackOutOnMain
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class YoutubeVideoPresenter @Inject constructor(private val view: YoutubeVideoContract.View,
                                                private val scheduler: Scheduler,
                                                private val lyricsService: AudbService)
    : YoutubeVideoContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun fetchLyrics(song:String){
        compositeDisposable.add(lyricsService.fetchLyrics(song).performOnBackOutOnMain(scheduler)
            .subscribe({
                // Only a "success" status with a non-empty result list reaches the view, and only
                // its first entry; other responses are dropped and errors are just logged.
                if (it.status.equals("success") && it.result.isNotEmpty()) view.onLyricsFound(it.result[0])
            }, { ConsoleUtils.print("lyrics error", it.localizedMessage) }))
    }

    override fun start() {

    }

    override fun onDestroy() {
        // Drops a lyrics request still in flight, so it never reaches the destroyed view.
        compositeDisposable.clear()
    }
}

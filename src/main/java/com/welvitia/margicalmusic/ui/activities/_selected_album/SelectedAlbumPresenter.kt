/*
 * Fetches album details for the album screen and passes the result, or a parsed error, back to the
 * view. Each request goes through LastFmService and is scheduled with performOnBackOutOnMain and
 * the injected Scheduler. Its subscription is kept in one CompositeDisposable, which onDestroy
 * clears so pending callbacks stop reaching the view.
 */
package com.welvitia.margicalmusic.ui.activities._selected_album

import com.welvitia.margicalmusic.data.services.LastFmService
import com.welvitia.margicalmusic.utils.ErrorUtils
import com.welvitia.sinema.data.ext.Scheduler
import com.welvitia.sinema.data.ext.performOnBackOutOnMain
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SelectedAlbumPresenter @Inject constructor(
        val view: SelectedAlbumContract.View,
        val service: LastFmService,
        val scheduler: Scheduler
) : SelectedAlbumContract.Presenter {

    /**
     * clear() disposes held subscriptions but leaves the container usable, so a fetch started
     * after onDestroy is still tracked.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * A null mbid and an empty mbid both take the name branch; mbid "" queries by artistName and
     * title.
     */
    override fun fetchAlbumInfo(mbid: String?, artistName: String, title: String) {
        // look the album up by its mbid when one is known, otherwise by artist and title
        if (!mbid.isNullOrEmpty()) {
            val disposable = service.fetchAlbumInfo(mbid)
                    .performOnBackOutOnMain(scheduler)
                    .subscribe(
                            {
                                view.onAlbumInfoFound(it)
                            },
                            {
                                // The failure is handled here, turned by ErrorUtils.parseOnFailure
                                // into what view.onError accepts.
                                view.onError(ErrorUtils.parseOnFailure(it))
                            }
                    )
            compositeDisposable.add(disposable)
        } else {
            val disposable = service.fetchAlbumInfoUsingName(artistName, title)
                    .performOnBackOutOnMain(scheduler)
                    .subscribe(
                            {
                                view.onAlbumInfoFound(it)
                            },
                            {
                                view.onError(ErrorUtils.parseOnFailure(it))
                            }
                    )
            compositeDisposable.add(disposable)
        }
    }

    override fun onDestroy() {
        compositeDisposable.clear()
    }

    /**
     * Empty, so nothing loads until fetchAlbumInfo is called.
     */
    override fun start() {
    }
}

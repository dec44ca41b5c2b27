/*
 * Loads artist details for list rows in two chained requests: LastFmService.getArtistInfo by name,
 * then, when the result carries an mbid, FanartService.getArtistImage to set the artist's imageUrl
 * before the info goes to the row's callback. Both subscriptions go into one CompositeDisposable,
 * which onDestroy clears, so requests still pending then deliver nothing. Errors from either
 * request are only printed, and the callback is then not invoked.
 */
package com.welvitia.margicalmusic.ui.fragments.artists

import com.welvitia.margicalmusic.data.model.Artist
import com.welvitia.margicalmusic.data.services.FanartService
import com.welvitia.margicalmusic.data.services.LastFmService
import com.welvitia.margicalmusic.ui.adapters.ArtistsAdapter
import com.welvitia.margicalmusic.utils.ConsoleUtils
import com.welvitia.sinema.data.ext.Scheduler
import com.welvitia.sinema.data.ext.addTo
import com.welvitia.sinema.data.ext.performOnBackOutOnMain

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ArtistsFragmentPresenter @Inject constructor(
        private val view: ArtistFragmentContract.View ,
        val scheduler: Scheduler,
        private val service: LastFmService,
        val fService: FanartService
) : ArtistFragmentContract.Presenter
{
    // Holds the outer info request and each nested image request, so clearing it in onDestroy
    // stops both levels at once.
    var compositeDisposable = CompositeDisposable()
    override fun fetchSingleArtistInfo(artist: Artist ,
                                       callback: ArtistsAdapter.ArtistInfoLoaded)
    {
        val disposable = service.getArtistInfo(artist.name)
                .performOnBackOutOnMain(scheduler)
                .subscribe({
                    it.let { info ->
                        info.artist.mbid?.let { mbid ->
                            fService.getArtistImage(mbid)
                                    .performOnBackOutOnMain(scheduler)
                                    .subscribe({ response ->
                                        response.artistthumb?.let { list ->
                                            // Only the first thumbnail is used
                                            for (thumb in list) {
                                                // With thumbnails [a, b, c] imageUrl becomes a's
                                                // url; an empty list leaves imageUrl unchanged, yet
                                                // the callback below still fires.
                                                info.artist.imageUrl = thumb.url
                                                break
                                            }
                                        }
                                        callback.onArtistInfoFound(info)
                                    } , {
                                        // A failed image request drops the info fetched before it,
                                        // so the row receives nothing.
                                        ConsoleUtils.printException(it)
                                    }).addTo(compositeDisposable)
                        } ?: run{
                            // Without an mbid no image lookup is made, and the info is delivered
                            // at once.
                            callback.onArtistInfoFound(info)
                        }

                    }
                } , {
                    ConsoleUtils.printException(it)
                })
        compositeDisposable.add(disposable)
    }

    override fun start()
    {
    }

    override fun onDestroy()
    {
        compositeDisposable.clear()
    }
}

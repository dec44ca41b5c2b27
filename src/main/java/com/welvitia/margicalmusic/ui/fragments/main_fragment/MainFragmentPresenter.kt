/*
 * Runs the main fragment's artist lookups through LastFmService, with FanartService supplying
 * images. fetchArtistInfo pushes the found ArtistInfo to the view. fetchSingleArtistInfo reports
 * to a caller-supplied adapter callback and, when the info has an mbid, first chains an image
 * request that sets imageUrl from the first thumbnail. Every subscription joins one
 * CompositeDisposable that onDestroy clears, ending pending deliveries; failures are only printed
 * and deliver nothing.
 */
package com.welvitia.margicalmusic.ui.fragments.main_fragment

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

class MainFragmentPresenter@Inject constructor(
        private val view: MainFragmentContract.View
 ,private val service: LastFmService,
        val fService: FanartService,
        val scheduler: Scheduler
) : MainFragmentContract.Presenter
{
    val compositeDisposable = CompositeDisposable()
    // The callback fires at most once per call: straight after the info arrives when mbid is null,
    // otherwise only once the image request succeeds; a failed image request drops the info.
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
                                                // For thumbnails [x, y] only x's url is kept; an
                                                // empty list leaves imageUrl unchanged.
                                                info.artist.imageUrl = thumb.url
                                                break
                                            }
                                        }
                                        callback.onArtistInfoFound(info)
                                    } , {
                                        ConsoleUtils.printException(it)
                                    }).addTo(compositeDisposable)
                        } ?: run{
                            callback.onArtistInfoFound(info)
                        }

                    }
                } , {
                    ConsoleUtils.printException(it)
                })
        compositeDisposable.add(disposable)
    }

    // Unlike fetchSingleArtistInfo, this path makes no image request, so the view gets the info
    // exactly as the lookup returned it.
    override fun fetchArtistInfo(artistName: String)
    {
        val disposable = service.getArtistInfo(artistName)
                .performOnBackOutOnMain(scheduler)
                .subscribe({
                    it.let { info ->
                        view.onArtistInfoFetched(info)
                    }
                } , {
                    ConsoleUtils.printException(it)
                })
        compositeDisposable.add(disposable)
    }

    override fun start(){}
    override fun onDestroy()
    {
        // clear, unlike dispose, leaves the container usable, so later fetches can still add
        // subscriptions to it.
        compositeDisposable.clear()
    }

}

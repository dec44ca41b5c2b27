/*
 * Supplies the contract view from SingleArtistActivity and builds a SingleArtistPresenter, which
 * takes the service before the view.
 */
package com.welvitia.margicalmusic.di.module.activities

import com.welvitia.margicalmusic.data.services.LastFmService
import com.welvitia.margicalmusic.ui.activities._single_artist.SingleArtistActivity
import com.welvitia.margicalmusic.ui.activities._single_artist.SingleArtistContract
import com.welvitia.margicalmusic.ui.activities._single_artist.SingleArtistPresenter
import com.welvitia.sinema.data.ext.Scheduler

import dagger.Module
import dagger.Provides

@Module
class SingleArtistActivityModule {
    @Provides
    fun provideView(view: SingleArtistActivity): SingleArtistContract.View = view

    /**
     * Dagger matches these parameters by type, so their order here does not matter. The
     * constructor call is positional and must follow the presenter's own order: service, view,
     * scheduler. This method has no scope, so each request gets a new presenter.
     */
    @Provides
    fun providePresenter(
            view: SingleArtistContract.View,
            service: LastFmService,
            scheduler: Scheduler
    ): SingleArtistContract.Presenter =
            SingleArtistPresenter(service, view, scheduler)
}

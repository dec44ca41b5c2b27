/*
 * Lets ArtistsFragment be injected as ArtistFragmentContract.View and builds its presenter from
 * that view, a Scheduler, LastFmService and FanartService.
 */
package com.welvitia.margicalmusic.di.module.frag_modules

import com.welvitia.margicalmusic.data.services.FanartService
import com.welvitia.margicalmusic.data.services.LastFmService
import com.welvitia.margicalmusic.ui.fragments.artists.ArtistFragmentContract
import com.welvitia.margicalmusic.ui.fragments.artists.ArtistsFragment
import com.welvitia.margicalmusic.ui.fragments.artists.ArtistsFragmentPresenter
import com.welvitia.sinema.data.ext.Scheduler

import dagger.Module
import dagger.Provides

@Module
class ArtistFragmentModule {
    @Provides
    fun provideView(view: ArtistsFragment):ArtistFragmentContract.View = view

    /**
     * The arguments are positional: view, scheduler, LastFmService, then FanartService. Both
     * services must be bound elsewhere in the graph. This method has no scope, so each request
     * builds a new presenter.
     */
    @Provides
    fun providePresenter(
            view: ArtistFragmentContract.View,
            scheduler: Scheduler,
            service: LastFmService,
            fService: FanartService
    ): ArtistFragmentContract.Presenter =
            ArtistsFragmentPresenter(view, scheduler,service, fService)
}

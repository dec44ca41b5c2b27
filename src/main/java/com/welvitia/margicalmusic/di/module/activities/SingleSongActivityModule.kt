/*
 * Binds SingleSongActivity as its view contract and builds a presenter that needs AudbService,
 * LastFmService and a Scheduler. Both services need bindings elsewhere in the graph for a
 * component using this module to compile.
 */
package com.welvitia.margicalmusic.di.module.activities

import com.welvitia.margicalmusic.data.services.AudbService
import com.welvitia.margicalmusic.data.services.LastFmService
import com.welvitia.margicalmusic.ui.activities._single_song.SingleSongActivity
import com.welvitia.margicalmusic.ui.activities._single_song.SingleSongContract
import com.welvitia.margicalmusic.ui.activities._single_song.SingleSongPresenter
import com.welvitia.sinema.data.ext.Scheduler

import dagger.Module
import dagger.Provides

@Module
class SingleSongActivityModule {
    @Provides
    fun provideView(view: SingleSongActivity):SingleSongContract.View=view

    /**
     * The constructor arguments are positional: AudbService goes first and LastFmService last,
     * with the view and scheduler between them.
     */
    @Provides
    fun providePresenter(
            view: SingleSongContract.View,
            service: AudbService,
            scheduler: Scheduler,
            lastService:LastFmService
    ): SingleSongContract.Presenter = SingleSongPresenter(service, view, scheduler,lastService)
}

/*
 * Exposes SelectedAlbumActivity as SelectedAlbumContract.View and builds a SelectedAlbumPresenter
 * from that view, LastFmService and a Scheduler. Dagger resolves the parameters by type, so the
 * activity instance must already be bound in the graph that uses this module.
 */
package com.welvitia.margicalmusic.di.module.activities

import com.welvitia.margicalmusic.data.services.LastFmService
import com.welvitia.margicalmusic.ui.activities._selected_album.SelectedAlbumActivity
import com.welvitia.margicalmusic.ui.activities._selected_album.SelectedAlbumContract
import com.welvitia.margicalmusic.ui.activities._selected_album.SelectedAlbumPresenter
import com.welvitia.sinema.data.ext.Scheduler

import dagger.Module
import dagger.Provides

@Module
class SelectedAlbumActivityModule {
    @Provides
    fun provideView(view: SelectedAlbumActivity):SelectedAlbumContract.View=view

    /**
     * This method has no scope, so each injection creates a new presenter.
     */
    @Provides
    fun providePresenter(
            view: SelectedAlbumContract.View,
            service: LastFmService,
            scheduler: Scheduler
    ): SelectedAlbumContract.Presenter =
            SelectedAlbumPresenter(view, service, scheduler)
}

/*
 * Registers Dagger-Android subcomponents for five activities, so each activity can be injected
 * through the injector that ContributesAndroidInjector generates. Each entry names the modules
 * installed in that activity's subcomponent. Bindings in those modules are visible only while
 * injecting that activity and its child subcomponents. This module must be included in the
 * application's component for these injectors to be reachable.
 */
package com.welvitia.margicalmusic.di.builder

import com.welvitia.margicalmusic.di.module.DashboardActivityModules
import com.welvitia.margicalmusic.di.module.activities.DashboardModuleProvider
import com.welvitia.margicalmusic.di.module.activities.SelectedAlbumActivityModule
import com.welvitia.margicalmusic.di.module.activities.SingleArtistActivityModule
import com.welvitia.margicalmusic.di.module.activities.SingleSongActivityModule
import com.welvitia.margicalmusic.di.module.activities.YoutubeActivityModule
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardActivity
import com.welvitia.margicalmusic.ui.activities._selected_album.SelectedAlbumActivity
import com.welvitia.margicalmusic.ui.activities._single_artist.SingleArtistActivity
import com.welvitia.margicalmusic.ui.activities._single_song.SingleSongActivity
import com.welvitia.margicalmusic.ui.activities.yotutube.YoutubeVideoActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityBuilder {

    /**
     * The dashboard subcomponent gets two modules. DashboardActivityModules adds fragment
     * injectors, so the fragments it registers become child subcomponents of this activity's
     * subcomponent and can use its bindings.
     */
    @ContributesAndroidInjector(modules = [DashboardActivityModules::class, DashboardModuleProvider::class])
    internal abstract fun bindDashboardActivity(): DashboardActivity

    @ContributesAndroidInjector(modules = [SelectedAlbumActivityModule::class])
    internal abstract fun bindSelectedAlbum(): SelectedAlbumActivity

    @ContributesAndroidInjector(modules = [SingleArtistActivityModule::class])
    internal abstract fun bindSingleArtistActivity(): SingleArtistActivity

    @ContributesAndroidInjector(modules = [SingleSongActivityModule::class])
    internal abstract fun bindSingleSongActivity(): SingleSongActivity

    @ContributesAndroidInjector(modules = [YoutubeActivityModule::class
    ])
    internal abstract fun bindYoutubeActivity(): YoutubeVideoActivity
}

/*
 * Lets MainFragment be injected as MainFragmentContract.View and builds a MainFragmentPresenter
 * from that view, LastFmService, FanartService and a Scheduler. Both services and the Scheduler
 * must be bound elsewhere in the graph.
 */
package com.welvitia.margicalmusic.di.module.frag_modules

import com.welvitia.margicalmusic.data.services.FanartService
import com.welvitia.margicalmusic.data.services.LastFmService
import com.welvitia.margicalmusic.ui.fragments.main_fragment.MainFragment
import com.welvitia.margicalmusic.ui.fragments.main_fragment.MainFragmentContract
import com.welvitia.margicalmusic.ui.fragments.main_fragment.MainFragmentPresenter
import com.welvitia.sinema.data.ext.Scheduler

import dagger.Module
import dagger.Provides

@Module
class MainFragmentModule {
    @Provides
    fun provideView(view: MainFragment):MainFragmentContract.View= view

    /**
     * The constructor arguments are positional in the order view, LastFmService, FanartService,
     * scheduler. This method has no scope, so each injection runs it again.
     */
    @Provides
    fun providePresenter(
            view: MainFragmentContract.View,
            service: LastFmService,
            fService: FanartService,
            scheduler: Scheduler
    ): MainFragmentContract.Presenter = MainFragmentPresenter(view, service, fService,scheduler)

}

/*
 * Binds ChartFragment as ChartFragmentContract.View and creates a ChartFragmentPresenter with that
 * view, a Scheduler and LastFmService.
 */
package com.welvitia.margicalmusic.di.module.frag_modules

import com.welvitia.margicalmusic.data.services.LastFmService
import com.welvitia.margicalmusic.ui.fragments._chart.ChartFragment
import com.welvitia.margicalmusic.ui.fragments._chart.ChartFragmentContract
import com.welvitia.margicalmusic.ui.fragments._chart.ChartFragmentPresenter
import com.welvitia.sinema.data.ext.Scheduler

import dagger.Module
import dagger.Provides

@Module
class ChartFragmentModule {
    @Provides
    fun provideView(fragment: ChartFragment):ChartFragmentContract.View=fragment

    /**
     * The parameters list service before scheduler, which is fine because Dagger resolves them by
     * type. The constructor call is positional and needs view, scheduler, service. This method has
     * no scope, so each request gets a new presenter.
     */
    @Provides
    fun providePresenter(
            view: ChartFragmentContract.View,
            service: LastFmService,
            scheduler: Scheduler
    ):ChartFragmentContract.Presenter =
            ChartFragmentPresenter(view, scheduler, service)
}

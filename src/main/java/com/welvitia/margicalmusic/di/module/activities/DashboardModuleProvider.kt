/*
 * Binds DashboardActivity as its view contract and builds the dashboard presenter from that view,
 * LastFmService and a Scheduler.
 */
package com.welvitia.margicalmusic.di.module.activities

import com.welvitia.margicalmusic.data.services.LastFmService
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardActivity
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardContract
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardPresenter
import com.welvitia.sinema.data.ext.Scheduler

import dagger.Module
import dagger.Provides

@Module
class DashboardModuleProvider {
    @Provides
    fun provideView(view: DashboardActivity): DashboardContract.View = view

    /**
     * This method has no scope, so Dagger calls it for each injection request and returns a new
     * presenter. The view argument comes from provideView above.
     */
    @Provides
    fun providePresenter(
            service: LastFmService,
            scheduler: Scheduler,
            view: DashboardContract.View
    ): DashboardContract.Presenter = DashboardPresenter(view, service, scheduler)
}

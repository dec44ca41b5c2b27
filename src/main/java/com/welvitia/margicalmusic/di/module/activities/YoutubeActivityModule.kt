/*
 * Exposes YoutubeVideoActivity as YoutubeVideoContract.View and builds a YoutubeVideoPresenter
 * that takes the view, the Scheduler and AudbService, in that order.
 */
package com.welvitia.margicalmusic.di.module.activities

import com.welvitia.margicalmusic.data.services.AudbService
import com.welvitia.margicalmusic.ui.activities.yotutube.YoutubeVideoActivity
import com.welvitia.margicalmusic.ui.activities.yotutube.YoutubeVideoContract
import com.welvitia.margicalmusic.ui.activities.yotutube.YoutubeVideoPresenter
import com.welvitia.sinema.data.ext.Scheduler

import dagger.Module
import dagger.Provides

@Module
class YoutubeActivityModule {
    @Provides
    fun provideView(view: YoutubeVideoActivity):YoutubeVideoContract.View=view

    /**
     * This method has no scope, so every injection of the presenter contract runs it again. The
     * view comes from provideView above.
     */
    @Provides
    fun providePresenter(
            view: YoutubeVideoContract.View,
            scheduler: Scheduler,
            service: AudbService
    ):YoutubeVideoContract.Presenter =
            YoutubeVideoPresenter(view,scheduler,service)
}

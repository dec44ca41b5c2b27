/*
 * Declares fragment injectors for the dashboard screen, giving the main, chart and artists
 * fragments each a subcomponent with its own module. ActivityBuilder installs this module in
 * DashboardActivity's subcomponent, so these fragments are injected as its children and can use
 * the bindings it holds.
 */
package com.welvitia.margicalmusic.di.module

import com.welvitia.margicalmusic.di.module.frag_modules.ArtistFragmentModule
import com.welvitia.margicalmusic.di.module.frag_modules.ChartFragmentModule
import com.welvitia.margicalmusic.di.module.frag_modules.MainFragmentModule
import com.welvitia.margicalmusic.ui.fragments._chart.ChartFragment
import com.welvitia.margicalmusic.ui.fragments.artists.ArtistsFragment
import com.welvitia.margicalmusic.ui.fragments.main_fragment.MainFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DashboardActivityModules {
    @ContributesAndroidInjector(modules = [MainFragmentModule::class])
    abstract fun bindMainFragment(): MainFragment

    @ContributesAndroidInjector(modules = [ChartFragmentModule::class])
    abstract fun bindChartFragment(): ChartFragment

    @ContributesAndroidInjector(modules = [ArtistFragmentModule::class])
    abstract fun bindArtistFragment(): ArtistsFragment

}

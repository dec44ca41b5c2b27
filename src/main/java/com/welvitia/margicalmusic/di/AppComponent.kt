/*
 * Singleton Dagger component that combines Android injection support with the app, network and
 * activity modules. App builds it by binding its Application instance through the Builder, then
 * calls inject so the component fills App's activity injector.
 */
package com.welvitia.margicalmusic.di

import android.app.Application

import com.welvitia.margicalmusic.App
import com.welvitia.margicalmusic.di.builder.ActivityBuilder
import com.welvitia.margicalmusic.di.module.AppModule
import com.welvitia.margicalmusic.di.module.NetworkModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule

import javax.inject.Singleton

/**
 * DaggerAppComponent is checked in; no annotation processor runs over this.
 */
@Singleton
@Component(modules = [AndroidInjectionModule::class, AppModule::class, NetworkModule::class, ActivityBuilder::class])
interface AppComponent {

    fun inject(app: App)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}

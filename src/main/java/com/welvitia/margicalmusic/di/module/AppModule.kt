/*
 * Supplies app-wide singletons: one Scheduler instance, and the Application exposed as Context.
 */
package com.welvitia.margicalmusic.di.module

import android.app.Application
import android.content.Context

import com.welvitia.sinema.data.ext.AppScheduler
import com.welvitia.sinema.data.ext.Scheduler

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule {

    @Singleton
    @Provides
    fun scheduler(): Scheduler = AppScheduler()

    /**
     * Binds Context to the Application, so anything injected with Context, such as the Room
     * builder, gets the application context.
     */
    @Provides
    @Singleton
    fun provideContext(application: Application): Context {
        return application
    }
}

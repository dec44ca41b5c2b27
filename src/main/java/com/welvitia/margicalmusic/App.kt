/*
 * Publishes the instance and its application context in companion fields, then builds the Dagger
 * component, which fills the activity injector that activityInjector returns. Both companion
 * fields stay null until onCreate runs.
 */
package com.welvitia.margicalmusic

import android.app.Activity
import android.app.Application
import android.content.Context

import com.welvitia.margicalmusic.di.DaggerAppComponent

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector

import javax.inject.Inject

class App : Application(), HasActivityInjector {

    @Inject
    lateinit var activityDispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    companion object {
        var instance: App? = null
        var context: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
        // Injection comes after the companion fields are set, so objects built during injection
        // can already read them.
        DaggerAppComponent.builder().application(this).build().inject(this)
    }

    override fun activityInjector(): AndroidInjector<Activity> = activityDispatchingAndroidInjector
}

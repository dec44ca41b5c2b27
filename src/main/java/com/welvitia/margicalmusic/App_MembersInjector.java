/*
 * Copies a DispatchingAndroidInjector from its provider into an App's activity injector field. The
 * component obtains this class through create, and injectMembers resolves the provider on every
 * call. Whether each App gets a new or a shared injector therefore depends on how that provider is
 * scoped.
 */
package com.welvitia.margicalmusic;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets only the activity injector field of an App, so that field must stay public.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider;

  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider) {
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider) {
    return new App_MembersInjector(activityDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectActivityDispatchingAndroidInjector(instance, activityDispatchingAndroidInjectorProvider.get());
  }

  /**
   * Static, so an injector that is already resolved can be assigned without a members injector
   * instance. Each call overwrites any earlier value.
   */
  public static void injectActivityDispatchingAndroidInjector(App instance,
      DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector) {
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
  }
}

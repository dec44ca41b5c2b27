/*
 * Turns the DashboardActivity into the DashboardContract.View binding. It takes the activity from
 * its provider and passes it through the module's provideView, which must not return null. get()
 * defers to the static provideInstance, which calls proxyProvideView. The same path therefore
 * serves callers that hold a factory, a provider or the activity itself.
 */
package com.welvitia.margicalmusic.di.module.activities;

import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardActivity;
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModuleProvider_ProvideViewFactory implements Factory<DashboardContract.View> {
  private final DashboardModuleProvider module;

  private final Provider<DashboardActivity> viewProvider;

  public DashboardModuleProvider_ProvideViewFactory(
      DashboardModuleProvider module,
      Provider<DashboardActivity> viewProvider) {
    this.module = module;
    // The activity is not fetched here; the provider is kept until get() runs.
    this.viewProvider = viewProvider;
  }

  @Override
  public DashboardContract.View get() {
    return provideInstance(module, viewProvider);
  }

  public static DashboardContract.View provideInstance(
      DashboardModuleProvider module,
      Provider<DashboardActivity> viewProvider) {
    return proxyProvideView(module, viewProvider.get());
  }

  public static DashboardModuleProvider_ProvideViewFactory create(
      DashboardModuleProvider module,
      Provider<DashboardActivity> viewProvider) {
    return new DashboardModuleProvider_ProvideViewFactory(module, viewProvider);
  }

  public static DashboardContract.View proxyProvideView(
      DashboardModuleProvider instance, DashboardActivity view) {
    // The module maps the activity to a View; a null result throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideView(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

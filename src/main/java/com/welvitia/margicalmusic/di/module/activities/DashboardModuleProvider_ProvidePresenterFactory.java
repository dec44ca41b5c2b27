/*
 * Builds the dashboard presenter from a LastFmService, a Scheduler and the dashboard View, by
 * resolving each stored provider and passing the values to the module's providePresenter. The
 * module object is held directly, while the three dependencies stay as providers. They are
 * therefore resolved only when get() runs, not when the factory is made. Control runs from get()
 * to provideInstance to proxyProvidePresenter, and the last step rejects a null presenter. create
 * and the constructor only store their arguments.
 */
package com.welvitia.margicalmusic.di.module.activities;

import com.welvitia.margicalmusic.data.services.LastFmService;
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardContract;
import com.welvitia.sinema.data.ext.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModuleProvider_ProvidePresenterFactory implements Factory<DashboardContract.Presenter> {
  /**
   * Module object whose providePresenter does the construction; it is kept as given and not
   * wrapped in a provider.
   */
  private final DashboardModuleProvider module;

  private final Provider<LastFmService> serviceProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<DashboardContract.View> viewProvider;

  public DashboardModuleProvider_ProvidePresenterFactory(
      DashboardModuleProvider module,
      Provider<LastFmService> serviceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<DashboardContract.View> viewProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public DashboardContract.Presenter get() {
    // A new request goes to the module on every call; this factory memoizes no presenter.
    return provideInstance(module, serviceProvider, schedulerProvider, viewProvider);
  }

  public static DashboardContract.Presenter provideInstance(
      DashboardModuleProvider module,
      Provider<LastFmService> serviceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<DashboardContract.View> viewProvider) {
    // Java evaluates these arguments left to right, so the service provider is asked first, then
    // the scheduler, then the view. That is the service, scheduler, view order of
    // proxyProvidePresenter's parameters.
    return proxyProvidePresenter(module, serviceProvider.get(), schedulerProvider.get(), viewProvider.get());
  }

  public static DashboardModuleProvider_ProvidePresenterFactory create(
      DashboardModuleProvider module,
      Provider<LastFmService> serviceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<DashboardContract.View> viewProvider) {
    return new DashboardModuleProvider_ProvidePresenterFactory(module, serviceProvider, schedulerProvider, viewProvider);
  }

  public static DashboardContract.Presenter proxyProvidePresenter(
      DashboardModuleProvider instance,
      LastFmService service,
      Scheduler applicationScheduler,
      DashboardContract.View view) {
    // A null presenter from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.providePresenter(service, applicationScheduler, view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

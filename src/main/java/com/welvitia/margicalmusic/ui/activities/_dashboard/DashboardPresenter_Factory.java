/*
 * Builds DashboardPresenter objects from three providers: get delegates to provideInstance, which
 * draws one view, one LastFmService and one Scheduler and passes them to the constructor in that
 * order. create wraps the providers in a factory for reuse, while newDashboardPresenter builds a
 * presenter directly from values the caller already holds.
 */
package com.welvitia.margicalmusic.ui.activities._dashboard;

import com.welvitia.margicalmusic.data.services.LastFmService;
import com.welvitia.sinema.data.ext.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardPresenter_Factory implements Factory<DashboardPresenter> {
  private final Provider<DashboardContract.View> viewProvider;

  private final Provider<LastFmService> serviceProvider;

  private final Provider<Scheduler> schedulerProvider;

  public DashboardPresenter_Factory(Provider<DashboardContract.View> viewProvider,
      Provider<LastFmService> serviceProvider, Provider<Scheduler> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DashboardPresenter get() {
    // Every get call produces a new DashboardPresenter, since provideInstance always invokes the
    // constructor.
    return provideInstance(viewProvider, serviceProvider, schedulerProvider);
  }

  public static DashboardPresenter provideInstance(
      Provider<DashboardContract.View> viewProvider, Provider<LastFmService> serviceProvider,
      Provider<Scheduler> schedulerProvider) {
    // The argument order view, service, scheduler must match the DashboardPresenter constructor.
    return new DashboardPresenter(viewProvider.get(), serviceProvider.get(), schedulerProvider.get());
  }

  public static DashboardPresenter_Factory create(
      Provider<DashboardContract.View> viewProvider, Provider<LastFmService> serviceProvider,
      Provider<Scheduler> schedulerProvider) {
    return new DashboardPresenter_Factory(viewProvider, serviceProvider, schedulerProvider);
  }

  public static DashboardPresenter newDashboardPresenter(DashboardContract.View view,
      LastFmService service, Scheduler scheduler) {
    return new DashboardPresenter(view, service, scheduler);
  }
}

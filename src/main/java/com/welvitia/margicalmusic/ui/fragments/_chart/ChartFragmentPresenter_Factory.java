/*
 * Constructs ChartFragmentPresenter for Dagger from providers of its view, a Scheduler and a
 * LastFmService. get() forwards to the static provideInstance, which unwraps each provider and
 * calls the constructor; create() bundles the three providers into a factory, and
 * newChartFragmentPresenter skips providers when the values are already resolved.
 */
package com.welvitia.margicalmusic.ui.fragments._chart;

import com.welvitia.margicalmusic.data.services.LastFmService;
import com.welvitia.sinema.data.ext.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChartFragmentPresenter_Factory implements Factory<ChartFragmentPresenter> {
  private final Provider<ChartFragmentContract.View> viewProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Source of the LastFmService handed to the presenter as its last constructor argument.
   */
  private final Provider<LastFmService> serviceProvider;

  public ChartFragmentPresenter_Factory(Provider<ChartFragmentContract.View> viewProvider,
      Provider<Scheduler> schedulerProvider, Provider<LastFmService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.schedulerProvider = schedulerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChartFragmentPresenter get() {
    return provideInstance(viewProvider, schedulerProvider, serviceProvider);
  }

  public static ChartFragmentPresenter provideInstance(Provider<ChartFragmentContract.View> viewProvider, Provider<Scheduler> schedulerProvider, Provider<LastFmService> serviceProvider) {
    // A fresh presenter is built on each call; the three providers are asked in view, scheduler,
    // service order, matching the constructor's parameter order.
    return new ChartFragmentPresenter(viewProvider.get(), schedulerProvider.get(), serviceProvider.get());
  }

  public static ChartFragmentPresenter_Factory create(Provider<ChartFragmentContract.View> viewProvider, Provider<Scheduler> schedulerProvider, Provider<LastFmService> serviceProvider) {
    return new ChartFragmentPresenter_Factory(viewProvider,  schedulerProvider, serviceProvider);
  }

  public static ChartFragmentPresenter newChartFragmentPresenter(ChartFragmentContract.View view, Scheduler scheduler, LastFmService service) {
    return new ChartFragmentPresenter(view, scheduler, service);
  }
}

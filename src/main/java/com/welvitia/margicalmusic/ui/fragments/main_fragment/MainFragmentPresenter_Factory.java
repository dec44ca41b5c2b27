/*
 * Creates MainFragmentPresenter for Dagger from providers of its view, a LastFmService, a
 * FanartService and a Scheduler. get() passes the four providers to the static provideInstance,
 * which resolves them and constructs a new presenter; create() builds the factory, and
 * newMainFragmentPresenter constructs from ready values.
 */
package com.welvitia.margicalmusic.ui.fragments.main_fragment;

import com.welvitia.margicalmusic.data.services.FanartService;
import com.welvitia.margicalmusic.data.services.LastFmService;
import com.welvitia.sinema.data.ext.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainFragmentPresenter_Factory implements Factory<MainFragmentPresenter> {
  private final Provider<MainFragmentContract.View> viewProvider;

  private final Provider<LastFmService> serviceProvider;

  private final Provider<FanartService> fServiceProvider;

  /**
   * Unlike the artists and chart factories, the Scheduler comes last here, matching this
   * presenter's constructor.
   */
  private final Provider<Scheduler> schedulerProvider;

  public MainFragmentPresenter_Factory(Provider<MainFragmentContract.View> viewProvider,
      Provider<LastFmService> serviceProvider, Provider<FanartService> fServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.fServiceProvider = fServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MainFragmentPresenter get() {
    return provideInstance(viewProvider, serviceProvider, fServiceProvider, schedulerProvider);
  }

  public static MainFragmentPresenter provideInstance(Provider<MainFragmentContract.View> viewProvider, Provider<LastFmService> serviceProvider, Provider<FanartService> fServiceProvider, Provider<Scheduler> schedulerProvider) {
    // Each call resolves all four providers once and yields a fresh presenter, in the same order
    // the fields are declared and the constructor expects.
    return new MainFragmentPresenter(viewProvider.get(), serviceProvider.get(), fServiceProvider.get(), schedulerProvider.get());
  }

  public static MainFragmentPresenter_Factory create(Provider<MainFragmentContract.View> viewProvider, Provider<LastFmService> serviceProvider, Provider<FanartService> fServiceProvider, Provider<Scheduler> schedulerProvider) {
    return new MainFragmentPresenter_Factory(viewProvider,  serviceProvider, fServiceProvider, schedulerProvider);
  }

  /**
   * Takes resolved dependencies directly, in the same view, service, fService, scheduler order,
   * without any provider lookup.
   */
  public static MainFragmentPresenter newMainFragmentPresenter(MainFragmentContract.View view, LastFmService service, FanartService fService, Scheduler scheduler) {
    return new MainFragmentPresenter(view, service, fService, scheduler);
  }
}

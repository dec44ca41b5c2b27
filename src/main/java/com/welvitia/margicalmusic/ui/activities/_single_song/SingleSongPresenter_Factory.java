/*
 * Creates SingleSongPresenter objects from four providers: an AudbService, a view, a Scheduler and
 * a LastFmService. get hands the stored providers to provideInstance, which resolves each one and
 * calls the constructor. create builds a reusable factory, and newSingleSongPresenter constructs
 * from plain values. The argument order, with the AudbService first and the LastFmService last, is
 * the same in every member and matches the constructor.
 */
package com.welvitia.margicalmusic.ui.activities._single_song;

import com.welvitia.margicalmusic.data.services.AudbService;
import com.welvitia.margicalmusic.data.services.LastFmService;
import com.welvitia.sinema.data.ext.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleSongPresenter_Factory implements Factory<SingleSongPresenter> {
  private final Provider<AudbService> serviceProvider;

  private final Provider<SingleSongContract.View> viewProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Holds the second service type; its name differs from the AudbService provider, which takes the
   * plain name serviceProvider.
   */
  private final Provider<LastFmService> lastServiceProvider;

  public SingleSongPresenter_Factory(Provider<AudbService> serviceProvider,
      Provider<SingleSongContract.View> viewProvider, Provider<Scheduler> schedulerProvider,
      Provider<LastFmService> lastServiceProvider) {
    this.serviceProvider = serviceProvider;
    this.viewProvider = viewProvider;
    this.schedulerProvider = schedulerProvider;
    this.lastServiceProvider = lastServiceProvider;
  }

  @Override
  public SingleSongPresenter get() {
    return provideInstance(serviceProvider, viewProvider, schedulerProvider, lastServiceProvider);
  }

  public static SingleSongPresenter provideInstance(Provider<AudbService> serviceProvider,
      Provider<SingleSongContract.View> viewProvider, Provider<Scheduler> schedulerProvider,
      Provider<LastFmService> lastServiceProvider) {
    // All four providers are resolved left to right before construction, so a failure in a later
    // one discards the values already obtained.
    return new SingleSongPresenter(serviceProvider.get(), viewProvider.get(), schedulerProvider.get(), lastServiceProvider.get());
  }

  public static SingleSongPresenter_Factory create(Provider<AudbService> serviceProvider,
      Provider<SingleSongContract.View> viewProvider, Provider<Scheduler> schedulerProvider,
      Provider<LastFmService> lastServiceProvider) {
    return new SingleSongPresenter_Factory(serviceProvider, viewProvider, schedulerProvider, lastServiceProvider);
  }

  public static SingleSongPresenter newSingleSongPresenter(AudbService service,
      SingleSongContract.View view, Scheduler scheduler, LastFmService lastService) {
    return new SingleSongPresenter(service, view, scheduler, lastService);
  }
}

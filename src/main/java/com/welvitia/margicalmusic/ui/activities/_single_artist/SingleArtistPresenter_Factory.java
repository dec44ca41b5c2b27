/*
 * Produces SingleArtistPresenter objects from providers for a LastFmService, a view and a
 * Scheduler. Unlike the dashboard and selected-album factories, the service comes before the view.
 * That order runs through the fields, the constructor, create, provideInstance and
 * newSingleArtistPresenter alike, because it mirrors the SingleArtistPresenter constructor.
 */
package com.welvitia.margicalmusic.ui.activities._single_artist;

import com.welvitia.margicalmusic.data.services.LastFmService;
import com.welvitia.sinema.data.ext.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleArtistPresenter_Factory implements Factory<SingleArtistPresenter> {
  private final Provider<LastFmService> serviceProvider;

  private final Provider<SingleArtistContract.View> viewProvider;

  private final Provider<Scheduler> schedulerProvider;

  public SingleArtistPresenter_Factory(Provider<LastFmService> serviceProvider,
      Provider<SingleArtistContract.View> viewProvider,
      Provider<Scheduler> schedulerProvider) {
    this.serviceProvider = serviceProvider;
    this.viewProvider = viewProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SingleArtistPresenter get() {
    return provideInstance(serviceProvider, viewProvider, schedulerProvider);
  }

  public static SingleArtistPresenter provideInstance(Provider<LastFmService> serviceProvider,
      Provider<SingleArtistContract.View> viewProvider, Provider<Scheduler> schedulerProvider) {
    // Swapping the first two providers fails to compile only because their types differ; the
    // values are read in the order service, view, scheduler.
    return new SingleArtistPresenter(serviceProvider.get(), viewProvider.get(), schedulerProvider.get());
  }

  public static SingleArtistPresenter_Factory create(
      Provider<LastFmService> serviceProvider,
      Provider<SingleArtistContract.View> viewProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SingleArtistPresenter_Factory(serviceProvider, viewProvider, schedulerProvider);
  }

  public static SingleArtistPresenter newSingleArtistPresenter(LastFmService service,
      SingleArtistContract.View view, Scheduler scheduler) {
    // Builds the presenter directly from ready values, bypassing the providers.
    return new SingleArtistPresenter(service, view, scheduler);
  }
}

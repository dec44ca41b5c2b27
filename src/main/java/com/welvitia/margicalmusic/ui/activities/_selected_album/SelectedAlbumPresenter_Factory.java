/*
 * Creates SelectedAlbumPresenter objects by resolving a view, a LastFmService and a Scheduler from
 * their providers and passing them to the constructor. get routes through the static
 * provideInstance, so factory instances and callers that hold only providers share one
 * construction path. newSelectedAlbumPresenter skips providers entirely for callers that already
 * hold the values.
 */
package com.welvitia.margicalmusic.ui.activities._selected_album;

import com.welvitia.margicalmusic.data.services.LastFmService;
import com.welvitia.sinema.data.ext.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectedAlbumPresenter_Factory implements Factory<SelectedAlbumPresenter> {
  private final Provider<SelectedAlbumContract.View> viewProvider;

  private final Provider<LastFmService> serviceProvider;

  private final Provider<Scheduler> schedulerProvider;

  public SelectedAlbumPresenter_Factory(Provider<SelectedAlbumContract.View> viewProvider,
      Provider<LastFmService> serviceProvider, Provider<Scheduler> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SelectedAlbumPresenter get() {
    // No caching happens here: each get builds another presenter.
    return provideInstance(viewProvider, serviceProvider, schedulerProvider);
  }

  public static SelectedAlbumPresenter provideInstance(
      Provider<SelectedAlbumContract.View> viewProvider,
      Provider<LastFmService> serviceProvider, Provider<Scheduler> schedulerProvider) {
    // Providers are read left to right, view first; if one throws, no presenter is built and the
    // exception propagates.
    return new SelectedAlbumPresenter(viewProvider.get(), serviceProvider.get(), schedulerProvider.get());
  }

  public static SelectedAlbumPresenter_Factory create(
      Provider<SelectedAlbumContract.View> viewProvider,
      Provider<LastFmService> serviceProvider, Provider<Scheduler> schedulerProvider) {
    return new SelectedAlbumPresenter_Factory(viewProvider, serviceProvider, schedulerProvider);
  }

  public static SelectedAlbumPresenter newSelectedAlbumPresenter(SelectedAlbumContract.View view,
      LastFmService service, Scheduler scheduler) {
    return new SelectedAlbumPresenter(view, service, scheduler);
  }
}

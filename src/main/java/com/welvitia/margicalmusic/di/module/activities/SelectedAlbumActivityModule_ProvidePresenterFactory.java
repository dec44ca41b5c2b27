/*
 * Builds the SelectedAlbumContract.Presenter from the view, a LastFmService and a Scheduler. It
 * resolves each stored provider and hands the values to the module's providePresenter. The module
 * object is kept directly and the three dependencies as providers, so nothing is resolved until
 * get() is called. Each request follows get(), provideInstance and proxyProvidePresenter, and ends
 * in a null check on the presenter.
 */
package com.welvitia.margicalmusic.di.module.activities;

import com.welvitia.margicalmusic.data.services.LastFmService;
import com.welvitia.margicalmusic.ui.activities._selected_album.SelectedAlbumContract;
import com.welvitia.sinema.data.ext.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectedAlbumActivityModule_ProvidePresenterFactory implements Factory<SelectedAlbumContract.Presenter> {
  /**
   * Module object that performs the construction; it is called on every request and not replaced.
   */
  private final SelectedAlbumActivityModule module;

  private final Provider<SelectedAlbumContract.View> viewProvider;

  private final Provider<LastFmService> serviceProvider;

  private final Provider<Scheduler> schedulerProvider;

  public SelectedAlbumActivityModule_ProvidePresenterFactory(
      SelectedAlbumActivityModule module,
      Provider<SelectedAlbumContract.View> viewProvider,
      Provider<LastFmService> serviceProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SelectedAlbumContract.Presenter get() {
    // A presenter is built anew through the module on each call; this factory keeps none.
    return provideInstance(module, viewProvider, serviceProvider, schedulerProvider);
  }

  public static SelectedAlbumContract.Presenter provideInstance(
      SelectedAlbumActivityModule module,
      Provider<SelectedAlbumContract.View> viewProvider,
      Provider<LastFmService> serviceProvider,
      Provider<Scheduler> schedulerProvider) {
    // Arguments are resolved left to right: view first, then service, then scheduler. This follows
    // the view, service, scheduler order that proxyProvidePresenter takes, which differs from the
    // service-first order of the dashboard factory.
    return proxyProvidePresenter(module, viewProvider.get(), serviceProvider.get(), schedulerProvider.get());
  }

  public static SelectedAlbumActivityModule_ProvidePresenterFactory create(
      SelectedAlbumActivityModule module,
      Provider<SelectedAlbumContract.View> viewProvider,
      Provider<LastFmService> serviceProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SelectedAlbumActivityModule_ProvidePresenterFactory(module, viewProvider, serviceProvider, schedulerProvider);
  }

  public static SelectedAlbumContract.Presenter proxyProvidePresenter(
      SelectedAlbumActivityModule instance,
      SelectedAlbumContract.View view,
      LastFmService service,
      Scheduler applicationScheduler) {
    // If the module returns null, a NullPointerException with this message is thrown instead.
    return Preconditions.checkNotNull(
        instance.providePresenter(view, service, applicationScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds the SingleArtistContract.Presenter from the artist view, a LastFmService and a Scheduler
 * by resolving the stored providers and calling the module's providePresenter. The module object
 * is held directly, while the dependencies stay as providers until get() runs. The path is get(),
 * then provideInstance, then proxyProvidePresenter, which refuses a null presenter. The
 * constructor and create only store their arguments.
 */
package com.welvitia.margicalmusic.di.module.activities;

import com.welvitia.margicalmusic.data.services.LastFmService;
import com.welvitia.margicalmusic.ui.activities._single_artist.SingleArtistContract;
import com.welvitia.sinema.data.ext.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingleArtistActivityModule_ProvidePresenterFactory implements Factory<SingleArtistContract.Presenter> {
  /**
   * Module object that builds the presenter; it is used as given on every request.
   */
  private final SingleArtistActivityModule module;

  private final Provider<SingleArtistContract.View> viewProvider;

  private final Provider<LastFmService> serviceProvider;

  private final Provider<Scheduler> schedulerProvider;

  public SingleArtistActivityModule_ProvidePresenterFactory(
      SingleArtistActivityModule module,
      Provider<SingleArtistContract.View> viewProvider,
      Provider<LastFmService> serviceProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SingleArtistContract.Presenter get() {
    // Each call asks the module for a presenter again; no result is held on this factory.
    return provideInstance(module, viewProvider, serviceProvider, schedulerProvider);
  }

  public static SingleArtistContract.Presenter provideInstance(
      SingleArtistActivityModule module,
      Provider<SingleArtistContract.View> viewProvider,
      Provider<LastFmService> serviceProvider,
      Provider<Scheduler> schedulerProvider) {
    // Providers are queried left to right: view, then service, then scheduler. That matches the
    // parameter order of proxyProvidePresenter, which passes the values on to the module in the
    // same order.
    return proxyProvidePresenter(module, viewProvider.get(), serviceProvider.get(), schedulerProvider.get());
  }

  public static SingleArtistActivityModule_ProvidePresenterFactory create(
      SingleArtistActivityModule module,
      Provider<SingleArtistContract.View> viewProvider,
      Provider<LastFmService> serviceProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SingleArtistActivityModule_ProvidePresenterFactory(module, viewProvider, serviceProvider, schedulerProvider);
  }

  public static SingleArtistContract.Presenter proxyProvidePresenter(
      SingleArtistActivityModule instance,
      SingleArtistContract.View view,
      LastFmService service,
      Scheduler applicationScheduler) {
    // A null from the module is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providePresenter(view, service, applicationScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds the SingleSongContract.Presenter from the song view, an AudbService, a Scheduler and a
 * LastFmService. It resolves the four stored providers and passes the values to the module's
 * providePresenter. This is the only presenter factory here that needs two services. The module
 * object is held directly, and each dependency stays a provider until get() runs. Control passes
 * through get(), provideInstance and proxyProvidePresenter, and the last step rejects a null
 * presenter.
 */
package com.welvitia.margicalmusic.di.module.activities;

import com.welvitia.margicalmusic.data.services.AudbService;
import com.welvitia.margicalmusic.data.services.LastFmService;
import com.welvitia.margicalmusic.ui.activities._single_song.SingleSongContract;
import com.welvitia.sinema.data.ext.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingleSongActivityModule_ProvidePresenterFactory implements Factory<SingleSongContract.Presenter> {
  /**
   * Module object that builds the presenter; it is called on every request.
   */
  private final SingleSongActivityModule module;

  private final Provider<SingleSongContract.View> viewProvider;

  /**
   * Unlike the other presenter factories, serviceProvider here holds the AudbService, and the
   * LastFmService comes from lastServiceProvider.
   */
  private final Provider<AudbService> serviceProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Second service source, passed to the module as its last argument.
   */
  private final Provider<LastFmService> lastServiceProvider;

  public SingleSongActivityModule_ProvidePresenterFactory(
      SingleSongActivityModule module,
      Provider<SingleSongContract.View> viewProvider,
      Provider<AudbService> serviceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<LastFmService> lastServiceProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
    this.lastServiceProvider = lastServiceProvider;
  }

  @Override
  public SingleSongContract.Presenter get() {
    // A new presenter is requested on every call; none is cached on this factory.
    return provideInstance(module, viewProvider, serviceProvider, schedulerProvider, lastServiceProvider);
  }

  public static SingleSongContract.Presenter provideInstance(
      SingleSongActivityModule module,
      Provider<SingleSongContract.View> viewProvider,
      Provider<AudbService> serviceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<LastFmService> lastServiceProvider) {
    // The providers are resolved left to right: view, Audb service, scheduler, then Last.fm
    // service. That is the parameter order of proxyProvidePresenter and of the module method it
    // calls.
    return proxyProvidePresenter(module, viewProvider.get(), serviceProvider.get(), schedulerProvider.get(), lastServiceProvider.get());
  }

  public static SingleSongActivityModule_ProvidePresenterFactory create(
      SingleSongActivityModule module,
      Provider<SingleSongContract.View> viewProvider,
      Provider<AudbService> serviceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<LastFmService> lastServiceProvider) {
    return new SingleSongActivityModule_ProvidePresenterFactory(module, viewProvider, serviceProvider, schedulerProvider, lastServiceProvider);
  }

  public static SingleSongContract.Presenter proxyProvidePresenter(
      SingleSongActivityModule instance,
      SingleSongContract.View view,
      AudbService service,
      Scheduler applicationScheduler,
      LastFmService lastService) {
    // A null presenter from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providePresenter(view, service, applicationScheduler, lastService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

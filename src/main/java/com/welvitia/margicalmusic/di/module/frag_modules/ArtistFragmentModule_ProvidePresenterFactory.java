/*
 * Builds the artist fragment's presenter for Dagger from a module and four providers. Each get()
 * forwards to provideInstance, which reads one view, Scheduler, LastFmService and FanartService.
 * It hands them to proxyProvidePresenter, where the module's providePresenter is called and a null
 * result is rejected. The constructor and create only store references, so dependency resolution
 * waits until get().
 */
package com.welvitia.margicalmusic.di.module.frag_modules;

import com.welvitia.margicalmusic.data.services.FanartService;
import com.welvitia.margicalmusic.data.services.LastFmService;
import com.welvitia.margicalmusic.ui.fragments.artists.ArtistFragmentContract;
import com.welvitia.sinema.data.ext.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArtistFragmentModule_ProvidePresenterFactory
    implements Factory<ArtistFragmentContract.Presenter> {
  private final ArtistFragmentModule module;

  private final Provider<ArtistFragmentContract.View> viewProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<LastFmService> serviceProvider;

  /**
   * Supplies the FanartService and is kept separate from serviceProvider, which supplies the
   * LastFmService.
   */
  private final Provider<FanartService> fServiceProvider;

  public ArtistFragmentModule_ProvidePresenterFactory(
      ArtistFragmentModule module,
      Provider<ArtistFragmentContract.View> viewProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<LastFmService> serviceProvider,
      Provider<FanartService> fServiceProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedulerProvider = schedulerProvider;
    this.serviceProvider = serviceProvider;
    this.fServiceProvider = fServiceProvider;
  }

  @Override
  public ArtistFragmentContract.Presenter get() {
    return provideInstance(
        module, viewProvider, schedulerProvider, serviceProvider, fServiceProvider);
  }

  public static ArtistFragmentContract.Presenter provideInstance(
      ArtistFragmentModule module,
      Provider<ArtistFragmentContract.View> viewProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<LastFmService> serviceProvider,
      Provider<FanartService> fServiceProvider) {
    // The order here is view, scheduler, LastFm service, Fanart service, matching
    // providePresenter's parameters. The main fragment factory differs, passing the scheduler
    // last.
    return proxyProvidePresenter(
        module,
        viewProvider.get(),
        schedulerProvider.get(),
        serviceProvider.get(),
        fServiceProvider.get());
  }

  public static ArtistFragmentModule_ProvidePresenterFactory create(
      ArtistFragmentModule module,
      Provider<ArtistFragmentContract.View> viewProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<LastFmService> serviceProvider,
      Provider<FanartService> fServiceProvider) {
    return new ArtistFragmentModule_ProvidePresenterFactory(
        module, viewProvider, schedulerProvider, serviceProvider, fServiceProvider);
  }

  public static ArtistFragmentContract.Presenter proxyProvidePresenter(
      ArtistFragmentModule instance,
      ArtistFragmentContract.View view,
      Scheduler scheduler,
      LastFmService service,
      FanartService fService) {
    // A null from the module's method triggers a NullPointerException with this message in place
    // of a null presenter.
    return Preconditions.checkNotNull(
        instance.providePresenter(view, scheduler, service, fService), "Cannot return null from a non-@Nullable @Provides method");
  }
}

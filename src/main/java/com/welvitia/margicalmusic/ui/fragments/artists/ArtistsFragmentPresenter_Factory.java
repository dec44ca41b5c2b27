/*
 * Produces ArtistsFragmentPresenter for Dagger out of four providers: view, Scheduler,
 * LastFmService and FanartService. get() hands them to the static provideInstance, which resolves
 * each and calls the constructor, giving a new presenter every time; create() wraps providers into
 * a factory, and newArtistsFragmentPresenter builds from resolved values.
 */
package com.welvitia.margicalmusic.ui.fragments.artists;

import com.welvitia.margicalmusic.data.services.FanartService;
import com.welvitia.margicalmusic.data.services.LastFmService;
import com.welvitia.sinema.data.ext.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtistsFragmentPresenter_Factory implements Factory<ArtistsFragmentPresenter> {
  private final Provider<ArtistFragmentContract.View> viewProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<LastFmService> serviceProvider;

  /**
   * Supplies the FanartService, the fourth constructor argument; the presenter takes both this and
   * the LastFmService.
   */
  private final Provider<FanartService> fServiceProvider;

  public ArtistsFragmentPresenter_Factory(Provider<ArtistFragmentContract.View> viewProvider,
      Provider<Scheduler> schedulerProvider, Provider<LastFmService> serviceProvider,
      Provider<FanartService> fServiceProvider) {
    this.viewProvider = viewProvider;
    this.schedulerProvider = schedulerProvider;
    this.serviceProvider = serviceProvider;
    this.fServiceProvider = fServiceProvider;
  }

  @Override
  public ArtistsFragmentPresenter get() {
    return provideInstance(viewProvider, schedulerProvider, serviceProvider, fServiceProvider);
  }

  public static ArtistsFragmentPresenter provideInstance(Provider<ArtistFragmentContract.View> viewProvider, Provider<Scheduler> schedulerProvider, Provider<LastFmService> serviceProvider, Provider<FanartService> fServiceProvider) {
    // Each call resolves all four providers once and returns a new presenter; the argument order
    // must follow the constructor's parameter order.
    return new ArtistsFragmentPresenter(viewProvider.get(), schedulerProvider.get(), serviceProvider.get(), fServiceProvider.get());
  }

  public static ArtistsFragmentPresenter_Factory create(Provider<ArtistFragmentContract.View> viewProvider, Provider<Scheduler> schedulerProvider, Provider<LastFmService> serviceProvider, Provider<FanartService> fServiceProvider) {
    return new ArtistsFragmentPresenter_Factory(viewProvider,  schedulerProvider, serviceProvider, fServiceProvider);
  }

  /**
   * Bypasses the providers: the caller supplies already resolved dependencies and gets a new
   * presenter.
   */
  public static ArtistsFragmentPresenter newArtistsFragmentPresenter(ArtistFragmentContract.View view, Scheduler scheduler, LastFmService service, FanartService fService) {
    return new ArtistsFragmentPresenter(view, scheduler, service, fService);
  }
}

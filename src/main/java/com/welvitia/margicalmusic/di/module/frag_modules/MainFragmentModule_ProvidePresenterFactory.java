/*
 * Builds the main fragment's presenter for Dagger from a module and four providers. Each get()
 * forwards to provideInstance, which reads one view, LastFmService, FanartService and Scheduler.
 * It passes them to proxyProvidePresenter, where the module's providePresenter is called and a
 * null result is rejected. Storing providers in the constructor or create resolves nothing; each
 * dependency is read when get() runs.
 */
package com.welvitia.margicalmusic.di.module.frag_modules;

import com.welvitia.margicalmusic.data.services.FanartService;
import com.welvitia.margicalmusic.data.services.LastFmService;
import com.welvitia.margicalmusic.ui.fragments.main_fragment.MainFragmentContract;
import com.welvitia.sinema.data.ext.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainFragmentModule_ProvidePresenterFactory
    implements Factory<MainFragmentContract.Presenter> {
  private final MainFragmentModule module;

  private final Provider<MainFragmentContract.View> viewProvider;

  private final Provider<LastFmService> serviceProvider;

  /**
   * Supplies the FanartService, the second service next to serviceProvider's LastFmService.
   */
  private final Provider<FanartService> fServiceProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * The parameter order is view, LastFm service, Fanart service, scheduler, and create takes the
   * same order. This differs from the artist presenter factory, where the scheduler comes second.
   */
  public MainFragmentModule_ProvidePresenterFactory(
      MainFragmentModule module,
      Provider<MainFragmentContract.View> viewProvider,
      Provider<LastFmService> serviceProvider,
      Provider<FanartService> fServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.fServiceProvider = fServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MainFragmentContract.Presenter get() {
    return provideInstance(
        module, viewProvider, serviceProvider, fServiceProvider, schedulerProvider);
  }

  public static MainFragmentContract.Presenter provideInstance(
      MainFragmentModule module,
      Provider<MainFragmentContract.View> viewProvider,
      Provider<LastFmService> serviceProvider,
      Provider<FanartService> fServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    // Each of the four providers is read once per call, and the values reach providePresenter in
    // the order the constructor declares.
    return proxyProvidePresenter(
        module,
        viewProvider.get(),
        serviceProvider.get(),
        fServiceProvider.get(),
        schedulerProvider.get());
  }

  public static MainFragmentModule_ProvidePresenterFactory create(
      MainFragmentModule module,
      Provider<MainFragmentContract.View> viewProvider,
      Provider<LastFmService> serviceProvider,
      Provider<FanartService> fServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    return new MainFragmentModule_ProvidePresenterFactory(
        module, viewProvider, serviceProvider, fServiceProvider, schedulerProvider);
  }

  public static MainFragmentContract.Presenter proxyProvidePresenter(
      MainFragmentModule instance,
      MainFragmentContract.View view,
      LastFmService service,
      FanartService fService,
      Scheduler scheduler) {
    // When the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(
        instance.providePresenter(view, service, fService, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}

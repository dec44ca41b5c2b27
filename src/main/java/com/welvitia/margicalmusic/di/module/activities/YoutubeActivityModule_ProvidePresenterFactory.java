/*
 * Builds the YouTube video screen's presenter for Dagger from a module and three providers. Each
 * get() call forwards to provideInstance, which pulls one view, one Scheduler and one AudbService
 * from the providers. It passes them to proxyProvidePresenter, which calls the module's
 * providePresenter and rejects a null result. The constructor and create only store the module and
 * providers, so no dependency is resolved until get() is called.
 */
package com.welvitia.margicalmusic.di.module.activities;

import com.welvitia.margicalmusic.data.services.AudbService;
import com.welvitia.margicalmusic.ui.activities.yotutube.YoutubeVideoContract;
import com.welvitia.sinema.data.ext.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YoutubeActivityModule_ProvidePresenterFactory implements Factory<YoutubeVideoContract.Presenter> {
  private final YoutubeActivityModule module;

  private final Provider<YoutubeVideoContract.View> viewProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<AudbService> serviceProvider;

  /**
   * Arguments are assigned without null checks, so a null module or provider shows up later as a
   * NullPointerException inside get().
   */
  public YoutubeActivityModule_ProvidePresenterFactory(
      YoutubeActivityModule module,
      Provider<YoutubeVideoContract.View> viewProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AudbService> serviceProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedulerProvider = schedulerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public YoutubeVideoContract.Presenter get() {
    return provideInstance(module, viewProvider, schedulerProvider, serviceProvider);
  }

  public static YoutubeVideoContract.Presenter provideInstance(
      YoutubeActivityModule module,
      Provider<YoutubeVideoContract.View> viewProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AudbService> serviceProvider) {
    // Each provider is queried once per call, and each value goes to the parameter of matching
    // type: view, scheduler, then service.
    return proxyProvidePresenter(
        module, viewProvider.get(), schedulerProvider.get(), serviceProvider.get());
  }

  public static YoutubeActivityModule_ProvidePresenterFactory create(
      YoutubeActivityModule module,
      Provider<YoutubeVideoContract.View> viewProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AudbService> serviceProvider) {
    return new YoutubeActivityModule_ProvidePresenterFactory(
        module, viewProvider, schedulerProvider, serviceProvider);
  }

  public static YoutubeVideoContract.Presenter proxyProvidePresenter(
      YoutubeActivityModule instance,
      YoutubeVideoContract.View view,
      Scheduler scheduler,
      AudbService service) {
    // If the module's method returns null, checkNotNull throws a NullPointerException with this
    // message rather than letting null reach the injection site.
    return Preconditions.checkNotNull(
        instance.providePresenter(view, scheduler, service), "Cannot return null from a non-@Nullable @Provides method");
  }
}

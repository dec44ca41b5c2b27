/*
 * Builds the chart fragment's presenter for Dagger. Each get() forwards the module and its three
 * providers to provideInstance, which reads one view, one LastFmService and one Scheduler. It
 * passes them to proxyProvidePresenter, which calls the module's providePresenter and rejects
 * null. The constructor and create store the providers but do not read them until get().
 */
package com.welvitia.margicalmusic.di.module.frag_modules;

import com.welvitia.margicalmusic.data.services.LastFmService;
import com.welvitia.margicalmusic.ui.fragments._chart.ChartFragmentContract;
import com.welvitia.sinema.data.ext.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChartFragmentModule_ProvidePresenterFactory
    implements Factory<ChartFragmentContract.Presenter> {
  private final ChartFragmentModule module;

  private final Provider<ChartFragmentContract.View> viewProvider;

  private final Provider<LastFmService> serviceProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Unlike the YouTube and artist presenter factories, this constructor and create take the
   * service before the scheduler, so callers pass providers in view, service, scheduler order.
   */
  public ChartFragmentModule_ProvidePresenterFactory(
      ChartFragmentModule module,
      Provider<ChartFragmentContract.View> viewProvider,
      Provider<LastFmService> serviceProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChartFragmentContract.Presenter get() {
    return provideInstance(module, viewProvider, serviceProvider, schedulerProvider);
  }

  public static ChartFragmentContract.Presenter provideInstance(
      ChartFragmentModule module,
      Provider<ChartFragmentContract.View> viewProvider,
      Provider<LastFmService> serviceProvider,
      Provider<Scheduler> schedulerProvider) {
    // Each provider is read once per call, in the same view, service, scheduler order that
    // providePresenter declares.
    return proxyProvidePresenter(
        module, viewProvider.get(), serviceProvider.get(), schedulerProvider.get());
  }

  public static ChartFragmentModule_ProvidePresenterFactory create(
      ChartFragmentModule module,
      Provider<ChartFragmentContract.View> viewProvider,
      Provider<LastFmService> serviceProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ChartFragmentModule_ProvidePresenterFactory(
        module, viewProvider, serviceProvider, schedulerProvider);
  }

  public static ChartFragmentContract.Presenter proxyProvidePresenter(
      ChartFragmentModule instance,
      ChartFragmentContract.View view,
      LastFmService service,
      Scheduler scheduler) {
    // A null presenter from the module causes checkNotNull to throw a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.providePresenter(view, service, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}

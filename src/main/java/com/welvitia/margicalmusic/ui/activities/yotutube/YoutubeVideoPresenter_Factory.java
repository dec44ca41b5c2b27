/*
 * Builds YoutubeVideoPresenter instances for Dagger from three providers: a view, a Scheduler and
 * an AudbService. get() delegates to the static provideInstance, which resolves each provider and
 * passes the results to the constructor; create() wraps providers into a factory, and
 * newYoutubeVideoPresenter builds directly from values already in hand.
 */
package com.welvitia.margicalmusic.ui.activities.yotutube;

import com.welvitia.margicalmusic.data.services.AudbService;
import com.welvitia.sinema.data.ext.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YoutubeVideoPresenter_Factory implements Factory<YoutubeVideoPresenter> {
  private final Provider<YoutubeVideoContract.View> viewProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Supplies the AudbService passed as the presenter's third constructor argument.
   */
  private final Provider<AudbService> lyricsServiceProvider;

  public YoutubeVideoPresenter_Factory(Provider<YoutubeVideoContract.View> viewProvider,
      Provider<Scheduler> schedulerProvider, Provider<AudbService> lyricsServiceProvider) {
    this.viewProvider = viewProvider;
    this.schedulerProvider = schedulerProvider;
    this.lyricsServiceProvider = lyricsServiceProvider;
  }

  @Override
  public YoutubeVideoPresenter get() {
    return provideInstance(viewProvider, schedulerProvider, lyricsServiceProvider);
  }

  public static YoutubeVideoPresenter provideInstance(Provider<YoutubeVideoContract.View> viewProvider, Provider<Scheduler> schedulerProvider, Provider<AudbService> lyricsServiceProvider) {
    // Each provider is resolved on every call, so every get() yields a new presenter; argument
    // order must match the constructor: view, scheduler, then service.
    return new YoutubeVideoPresenter(viewProvider.get(), schedulerProvider.get(), lyricsServiceProvider.get());
  }

  public static YoutubeVideoPresenter_Factory create(Provider<YoutubeVideoContract.View> viewProvider, Provider<Scheduler> schedulerProvider, Provider<AudbService> lyricsServiceProvider) {
    return new YoutubeVideoPresenter_Factory(viewProvider,  schedulerProvider, lyricsServiceProvider);
  }

  public static YoutubeVideoPresenter newYoutubeVideoPresenter(YoutubeVideoContract.View view, Scheduler scheduler, AudbService lyricsService) {
    return new YoutubeVideoPresenter(view, scheduler, lyricsService);
  }
}

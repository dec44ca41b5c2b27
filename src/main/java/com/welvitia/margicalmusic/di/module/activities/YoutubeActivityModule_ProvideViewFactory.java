/*
 * Turns the YouTube video activity into the View contract for Dagger. get() reads one
 * YoutubeVideoActivity from the stored provider and passes it through the module's provideView,
 * rejecting a null result. The provider is not read until get() runs.
 */
package com.welvitia.margicalmusic.di.module.activities;

import com.welvitia.margicalmusic.ui.activities.yotutube.YoutubeVideoActivity;
import com.welvitia.margicalmusic.ui.activities.yotutube.YoutubeVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YoutubeActivityModule_ProvideViewFactory
    implements Factory<YoutubeVideoContract.View> {
  private final YoutubeActivityModule module;

  private final Provider<YoutubeVideoActivity> viewProvider;

  public YoutubeActivityModule_ProvideViewFactory(
      YoutubeActivityModule module, Provider<YoutubeVideoActivity> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public YoutubeVideoContract.View get() {
    return provideInstance(module, viewProvider);
  }

  public static YoutubeVideoContract.View provideInstance(
      YoutubeActivityModule module, Provider<YoutubeVideoActivity> viewProvider) {
    // The activity provider is queried once per call; whether it yields the same instance each
    // time depends on the provider passed to create.
    return proxyProvideView(module, viewProvider.get());
  }

  public static YoutubeActivityModule_ProvideViewFactory create(
      YoutubeActivityModule module, Provider<YoutubeVideoActivity> viewProvider) {
    return new YoutubeActivityModule_ProvideViewFactory(module, viewProvider);
  }

  public static YoutubeVideoContract.View proxyProvideView(
      YoutubeActivityModule instance, YoutubeVideoActivity view) {
    // A null from provideView makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideView(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}

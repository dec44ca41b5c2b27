/*
 * Maps the SingleSongActivity to the SingleSongContract.View binding by taking the activity from
 * its provider and handing it to the module's provideView. get() calls provideInstance, which
 * unwraps the provider, and proxyProvideView then calls the module and rejects a null result. The
 * same chain serves callers at each of the three levels.
 */
package com.welvitia.margicalmusic.di.module.activities;

import com.welvitia.margicalmusic.ui.activities._single_song.SingleSongActivity;
import com.welvitia.margicalmusic.ui.activities._single_song.SingleSongContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingleSongActivityModule_ProvideViewFactory implements Factory<SingleSongContract.View> {
  private final SingleSongActivityModule module;

  private final Provider<SingleSongActivity> viewProvider;

  public SingleSongActivityModule_ProvideViewFactory(
      SingleSongActivityModule module,
      Provider<SingleSongActivity> viewProvider) {
    this.module = module;
    // Only the provider is kept, so each get() looks the activity up again.
    this.viewProvider = viewProvider;
  }

  @Override
  public SingleSongContract.View get() {
    return provideInstance(module, viewProvider);
  }

  public static SingleSongContract.View provideInstance(
      SingleSongActivityModule module,
      Provider<SingleSongActivity> viewProvider) {
    return proxyProvideView(module, viewProvider.get());
  }

  public static SingleSongActivityModule_ProvideViewFactory create(
      SingleSongActivityModule module,
      Provider<SingleSongActivity> viewProvider) {
    return new SingleSongActivityModule_ProvideViewFactory(module, viewProvider);
  }

  public static SingleSongContract.View proxyProvideView(
      SingleSongActivityModule instance, SingleSongActivity view) {
    // A null View from the module is thrown as a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideView(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

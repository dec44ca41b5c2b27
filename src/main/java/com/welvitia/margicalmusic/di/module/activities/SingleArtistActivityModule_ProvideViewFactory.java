/*
 * Maps the SingleArtistActivity to the SingleArtistContract.View binding. It resolves the activity
 * from its provider and passes it through the module's provideView, whose result must not be null.
 * get() defers to the static provideInstance, and that calls proxyProvideView, so a factory, a
 * provider or an activity can each start the same path.
 */
package com.welvitia.margicalmusic.di.module.activities;

import com.welvitia.margicalmusic.ui.activities._single_artist.SingleArtistActivity;
import com.welvitia.margicalmusic.ui.activities._single_artist.SingleArtistContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingleArtistActivityModule_ProvideViewFactory implements Factory<SingleArtistContract.View> {
  private final SingleArtistActivityModule module;

  private final Provider<SingleArtistActivity> viewProvider;

  public SingleArtistActivityModule_ProvideViewFactory(
      SingleArtistActivityModule module,
      Provider<SingleArtistActivity> viewProvider) {
    this.module = module;
    // The provider is stored rather than the activity, so resolution waits until get() is called.
    this.viewProvider = viewProvider;
  }

  @Override
  public SingleArtistContract.View get() {
    return provideInstance(module, viewProvider);
  }

  public static SingleArtistContract.View provideInstance(
      SingleArtistActivityModule module,
      Provider<SingleArtistActivity> viewProvider) {
    return proxyProvideView(module, viewProvider.get());
  }

  public static SingleArtistActivityModule_ProvideViewFactory create(
      SingleArtistActivityModule module,
      Provider<SingleArtistActivity> viewProvider) {
    return new SingleArtistActivityModule_ProvideViewFactory(module, viewProvider);
  }

  public static SingleArtistContract.View proxyProvideView(
      SingleArtistActivityModule instance, SingleArtistActivity view) {
    // The module chooses the View for this activity; a null choice throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        instance.provideView(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

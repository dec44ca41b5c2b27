/*
 * Maps the SelectedAlbumActivity to the SelectedAlbumContract.View binding by taking the activity
 * from its provider and passing it to the module's provideView. get() calls provideInstance, which
 * unwraps the provider, and proxyProvideView then calls the module and rejects a null result.
 * Callers may enter at the factory, provider or activity level.
 */
package com.welvitia.margicalmusic.di.module.activities;

import com.welvitia.margicalmusic.ui.activities._selected_album.SelectedAlbumActivity;
import com.welvitia.margicalmusic.ui.activities._selected_album.SelectedAlbumContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectedAlbumActivityModule_ProvideViewFactory implements Factory<SelectedAlbumContract.View> {
  private final SelectedAlbumActivityModule module;

  private final Provider<SelectedAlbumActivity> viewProvider;

  public SelectedAlbumActivityModule_ProvideViewFactory(
      SelectedAlbumActivityModule module,
      Provider<SelectedAlbumActivity> viewProvider) {
    this.module = module;
    // Only the provider is stored, so the activity is looked up afresh on each get().
    this.viewProvider = viewProvider;
  }

  @Override
  public SelectedAlbumContract.View get() {
    return provideInstance(module, viewProvider);
  }

  public static SelectedAlbumContract.View provideInstance(
      SelectedAlbumActivityModule module,
      Provider<SelectedAlbumActivity> viewProvider) {
    return proxyProvideView(module, viewProvider.get());
  }

  public static SelectedAlbumActivityModule_ProvideViewFactory create(
      SelectedAlbumActivityModule module,
      Provider<SelectedAlbumActivity> viewProvider) {
    return new SelectedAlbumActivityModule_ProvideViewFactory(module, viewProvider);
  }

  public static SelectedAlbumContract.View proxyProvideView(
      SelectedAlbumActivityModule instance, SelectedAlbumActivity view) {
    // A null View from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideView(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

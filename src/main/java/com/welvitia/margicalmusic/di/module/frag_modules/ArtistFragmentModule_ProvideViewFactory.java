/*
 * Adapts an ArtistsFragment into the artist View contract for Dagger. get() pulls one fragment
 * from the stored provider and passes it to the module's provideView, throwing if that returns
 * null. Nothing is read from the provider before get().
 */
package com.welvitia.margicalmusic.di.module.frag_modules;

import com.welvitia.margicalmusic.ui.fragments.artists.ArtistFragmentContract;
import com.welvitia.margicalmusic.ui.fragments.artists.ArtistsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArtistFragmentModule_ProvideViewFactory
    implements Factory<ArtistFragmentContract.View> {
  private final ArtistFragmentModule module;

  private final Provider<ArtistsFragment> viewProvider;

  public ArtistFragmentModule_ProvideViewFactory(
      ArtistFragmentModule module, Provider<ArtistsFragment> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public ArtistFragmentContract.View get() {
    return provideInstance(module, viewProvider);
  }

  public static ArtistFragmentContract.View provideInstance(
      ArtistFragmentModule module, Provider<ArtistsFragment> viewProvider) {
    // One fragment is requested per call, and the module receives it unchanged as provideView's
    // argument.
    return proxyProvideView(module, viewProvider.get());
  }

  public static ArtistFragmentModule_ProvideViewFactory create(
      ArtistFragmentModule module, Provider<ArtistsFragment> viewProvider) {
    return new ArtistFragmentModule_ProvideViewFactory(module, viewProvider);
  }

  public static ArtistFragmentContract.View proxyProvideView(
      ArtistFragmentModule instance, ArtistsFragment view) {
    // checkNotNull throws a NullPointerException with this message when provideView returns null.
    return Preconditions.checkNotNull(
        instance.provideView(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}

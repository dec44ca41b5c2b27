/*
 * Adapts a MainFragment into the main View contract for Dagger. get() reads one fragment from the
 * provider and passes it to the module's provideView, throwing if that returns null.
 */
package com.welvitia.margicalmusic.di.module.frag_modules;

import com.welvitia.margicalmusic.ui.fragments.main_fragment.MainFragment;
import com.welvitia.margicalmusic.ui.fragments.main_fragment.MainFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainFragmentModule_ProvideViewFactory
    implements Factory<MainFragmentContract.View> {
  private final MainFragmentModule module;

  /**
   * Supplies the concrete MainFragment that provideView turns into the contract type.
   */
  private final Provider<MainFragment> viewProvider;

  public MainFragmentModule_ProvideViewFactory(
      MainFragmentModule module, Provider<MainFragment> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public MainFragmentContract.View get() {
    return provideInstance(module, viewProvider);
  }

  public static MainFragmentContract.View provideInstance(
      MainFragmentModule module, Provider<MainFragment> viewProvider) {
    // The provider is read once per call, never during construction or create.
    return proxyProvideView(module, viewProvider.get());
  }

  public static MainFragmentModule_ProvideViewFactory create(
      MainFragmentModule module, Provider<MainFragment> viewProvider) {
    return new MainFragmentModule_ProvideViewFactory(module, viewProvider);
  }

  public static MainFragmentContract.View proxyProvideView(
      MainFragmentModule instance, MainFragment view) {
    // A null from provideView makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideView(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Adapts a ChartFragment into the chart View contract for Dagger. get() reads one fragment from
 * the provider and hands it to the module's provideView, throwing on a null result.
 */
package com.welvitia.margicalmusic.di.module.frag_modules;

import com.welvitia.margicalmusic.ui.fragments._chart.ChartFragment;
import com.welvitia.margicalmusic.ui.fragments._chart.ChartFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChartFragmentModule_ProvideViewFactory
    implements Factory<ChartFragmentContract.View> {
  private final ChartFragmentModule module;

  /**
   * This supplies the concrete ChartFragment, not the contract type; the sibling view factories
   * call the same role viewProvider.
   */
  private final Provider<ChartFragment> fragmentProvider;

  public ChartFragmentModule_ProvideViewFactory(
      ChartFragmentModule module, Provider<ChartFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChartFragmentContract.View get() {
    return provideInstance(module, fragmentProvider);
  }

  public static ChartFragmentContract.View provideInstance(
      ChartFragmentModule module, Provider<ChartFragment> fragmentProvider) {
    // The provider is read once per call and never earlier, so construction does not touch the
    // fragment.
    return proxyProvideView(module, fragmentProvider.get());
  }

  public static ChartFragmentModule_ProvideViewFactory create(
      ChartFragmentModule module, Provider<ChartFragment> fragmentProvider) {
    return new ChartFragmentModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static ChartFragmentContract.View proxyProvideView(
      ChartFragmentModule instance, ChartFragment view) {
    // checkNotNull turns a null from provideView into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideView(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}

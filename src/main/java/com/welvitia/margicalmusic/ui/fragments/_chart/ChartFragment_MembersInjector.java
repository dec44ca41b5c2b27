/*
 * Injects a ChartFragment's presenter field after the fragment exists: injectMembers fetches one
 * presenter from the stored provider, and the static injectPresenter assigns it.
 */
package com.welvitia.margicalmusic.ui.fragments._chart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartFragment_MembersInjector implements MembersInjector<ChartFragment> {
  private final Provider<ChartFragmentContract.Presenter> presenterProvider;

  public ChartFragment_MembersInjector(
      Provider<ChartFragmentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChartFragment> create(
      Provider<ChartFragmentContract.Presenter> presenterProvider) {
    return new ChartFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChartFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ChartFragment instance, ChartFragmentContract.Presenter presenter) {
    // Direct field write, so the fragment's presenter field must be visible from this package
    // rather than private.
    instance.presenter = presenter;
  }
}

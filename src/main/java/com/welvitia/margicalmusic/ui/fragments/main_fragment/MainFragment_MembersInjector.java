/*
 * Gives an existing MainFragment its presenter: injectMembers fetches one from the held provider
 * and passes it to the static injectPresenter, which writes the field.
 */
package com.welvitia.margicalmusic.ui.fragments.main_fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<MainFragmentContract.Presenter> presenterProvider;

  public MainFragment_MembersInjector(Provider<MainFragmentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<MainFragmentContract.Presenter> presenterProvider) {
    return new MainFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MainFragment instance, MainFragmentContract.Presenter presenter) {
    // Plain assignment with no null check, so a null from the provider leaves the field null.
    instance.presenter = presenter;
  }
}

/*
 * Writes the presenter field of a SingleSongActivity, taking each value from the stored Provider
 * when injectMembers runs.
 */
package com.welvitia.margicalmusic.ui.activities._single_song;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleSongActivity_MembersInjector implements MembersInjector<SingleSongActivity> {
  private final Provider<SingleSongContract.Presenter> presenterProvider;

  public SingleSongActivity_MembersInjector(
      Provider<SingleSongContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SingleSongActivity> create(
      Provider<SingleSongContract.Presenter> presenterProvider) {
    return new SingleSongActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SingleSongActivity instance) {
    // The provider is asked at injection time, not at construction, so creating the injector does
    // not resolve the presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SingleSongActivity instance,
      SingleSongContract.Presenter presenter) {
    // The field must be reachable from this package for this assignment.
    instance.presenter = presenter;
  }
}

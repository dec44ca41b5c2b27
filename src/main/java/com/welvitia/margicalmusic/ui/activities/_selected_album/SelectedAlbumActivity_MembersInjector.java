/*
 * Injects the presenter field of a SelectedAlbumActivity, taking the value from a Provider held
 * since construction.
 */
package com.welvitia.margicalmusic.ui.activities._selected_album;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectedAlbumActivity_MembersInjector implements MembersInjector<SelectedAlbumActivity> {
  private final Provider<SelectedAlbumContract.Presenter> presenterProvider;

  public SelectedAlbumActivity_MembersInjector(
      Provider<SelectedAlbumContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectedAlbumActivity> create(
      Provider<SelectedAlbumContract.Presenter> presenterProvider) {
    return new SelectedAlbumActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectedAlbumActivity instance) {
    // get runs on each call, so injecting the same activity twice may replace its presenter with a
    // different object.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SelectedAlbumActivity instance,
      SelectedAlbumContract.Presenter presenter) {
    // Direct assignment requires the presenter field to be non-private.
    instance.presenter = presenter;
  }
}

/*
 * Sets the presenter field on an existing ArtistsFragment: injectMembers asks the stored provider
 * for a presenter, then the static injectPresenter performs the assignment.
 */
package com.welvitia.margicalmusic.ui.fragments.artists;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArtistsFragment_MembersInjector implements MembersInjector<ArtistsFragment> {
  private final Provider<ArtistFragmentContract.Presenter> presenterProvider;

  public ArtistsFragment_MembersInjector(
      Provider<ArtistFragmentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArtistsFragment> create(
      Provider<ArtistFragmentContract.Presenter> presenterProvider) {
    return new ArtistsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArtistsFragment instance) {
    // One provider lookup per injection; injecting the same fragment twice replaces its presenter
    // with whatever the provider returns next.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ArtistsFragment instance, ArtistFragmentContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

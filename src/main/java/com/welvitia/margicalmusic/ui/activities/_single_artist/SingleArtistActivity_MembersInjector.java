/*
 * Sets the presenter field of a SingleArtistActivity from a Provider that the constructor or
 * create stores.
 */
package com.welvitia.margicalmusic.ui.activities._single_artist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleArtistActivity_MembersInjector implements MembersInjector<SingleArtistActivity> {
  private final Provider<SingleArtistContract.Presenter> presenterProvider;

  public SingleArtistActivity_MembersInjector(
      Provider<SingleArtistContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SingleArtistActivity> create(
      Provider<SingleArtistContract.Presenter> presenterProvider) {
    return new SingleArtistActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SingleArtistActivity instance) {
    // The provider is resolved on every call rather than once, so the provider's own binding
    // decides whether activities share a presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SingleArtistActivity instance,
      SingleArtistContract.Presenter presenter) {
    // There is no null check; whatever the provider returned is stored.
    instance.presenter = presenter;
  }
}

/*
 * Fills the presenter field of an already constructed YoutubeVideoActivity for Dagger:
 * injectMembers pulls one presenter from the held provider and hands it to the static
 * injectPresenter, which does the plain field assignment.
 */
package com.welvitia.margicalmusic.ui.activities.yotutube;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YoutubeVideoActivity_MembersInjector implements MembersInjector<YoutubeVideoActivity> {
  private final Provider<YoutubeVideoContract.Presenter> presenterProvider;

  public YoutubeVideoActivity_MembersInjector(
      Provider<YoutubeVideoContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<YoutubeVideoActivity> create(
      Provider<YoutubeVideoContract.Presenter> presenterProvider) {
    return new YoutubeVideoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(YoutubeVideoActivity instance) {
    // Calls get() once per injection, so whether the activity shares a presenter with other
    // objects depends on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      YoutubeVideoActivity instance, YoutubeVideoContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

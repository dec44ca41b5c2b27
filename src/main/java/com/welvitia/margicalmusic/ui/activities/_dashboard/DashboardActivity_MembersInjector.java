/*
 * Fills the two injectable fields of a DashboardActivity: injectMembers pulls one value from each
 * stored Provider and hands it to the static setters, which assign the activity's fields directly.
 * The providers are supplied once through the constructor or create and are reused for every
 * activity passed in, so each injectMembers call asks them again for values.
 */
package com.welvitia.margicalmusic.ui.activities._dashboard;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<DashboardContract.Presenter> presenterProvider;

  public DashboardActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<DashboardContract.Presenter> presenterProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<DashboardContract.Presenter> presenterProvider) {
    return new DashboardActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // Both providers are read again on each call; whether the same objects come back depends on
    // how those providers are bound.
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectFragmentDispatchingAndroidInjector(DashboardActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    // A plain field write with no null check; the field must be visible from this package, so
    // making it private would break this assignment.
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectPresenter(DashboardActivity instance,
      DashboardContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

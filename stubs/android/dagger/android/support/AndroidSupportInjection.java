// Stand-in for dagger-android-support's AndroidSupportInjection, for androidx fragments (the served
// versions are built for the old support library).
package dagger.android.support;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class AndroidSupportInjection {
  private AndroidSupportInjection() {
  }

  /** Injects the fragment with the injector of its nearest parent fragment, activity or application. */
  public static void inject(Fragment fragment) {
    Object owner = null;
    for (Fragment f = fragment.getParentFragment(); f != null && owner == null; f = f.getParentFragment()) {
      if (f instanceof HasSupportFragmentInjector) owner = f;
    }
    Activity activity = fragment.getActivity();
    if (owner == null) owner = activity instanceof HasSupportFragmentInjector ? activity : activity.getApplication();
    if (!(owner instanceof HasSupportFragmentInjector)) {
      throw new IllegalArgumentException("No injector was found for " + fragment.getClass().getCanonicalName());
    }
    ((HasSupportFragmentInjector) owner).supportFragmentInjector().inject(fragment);
  }
}

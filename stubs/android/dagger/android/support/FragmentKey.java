// Stand-in for dagger-android-support's FragmentKey, for androidx fragments (the served versions
// are built for the old support library): the map key of a fragment's injector factory.
package dagger.android.support;

import static java.lang.annotation.ElementType.METHOD;

import androidx.fragment.app.Fragment;

import dagger.MapKey;

import java.lang.annotation.Target;

@MapKey
@Target(METHOD)
public @interface FragmentKey {
  Class<? extends Fragment> value();
}

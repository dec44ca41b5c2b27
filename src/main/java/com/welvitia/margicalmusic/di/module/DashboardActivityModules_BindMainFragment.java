/*
 * Lets dagger.android inject a MainFragment: the fragment's class key maps to the nested
 * subcomponent's Builder. When the injector looks the fragment up, that Builder creates a
 * subcomponent with MainFragmentModule to inject the fragment's members.
 */
package com.welvitia.margicalmusic.di.module;

import androidx.fragment.app.Fragment;

import com.welvitia.margicalmusic.di.module.frag_modules.MainFragmentModule;
import com.welvitia.margicalmusic.ui.fragments.main_fragment.MainFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DashboardActivityModules_BindMainFragment.MainFragmentSubcomponent.class)
public abstract class DashboardActivityModules_BindMainFragment {
    private DashboardActivityModules_BindMainFragment() {
    }

    @Binds
    @IntoMap
    @FragmentKey(MainFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MainFragmentSubcomponent.Builder paramBuilder);

    /**
     * Only MainFragmentModule is installed here; anything else MainFragment needs must come from
     * the enclosing activity subcomponent or higher.
     */
    @Subcomponent(modules = {MainFragmentModule.class})
    public interface MainFragmentSubcomponent
            extends AndroidInjector<MainFragment> {
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<MainFragment> {
        }
    }
}

/*
 * Lets dagger.android inject a ChartFragment: the fragment's class key maps to the nested
 * subcomponent's Builder. When the injector looks the fragment up, that Builder creates a
 * subcomponent with ChartFragmentModule to inject the fragment's members.
 */
package com.welvitia.margicalmusic.di.module;

import androidx.fragment.app.Fragment;

import com.welvitia.margicalmusic.di.module.frag_modules.ChartFragmentModule;
import com.welvitia.margicalmusic.ui.fragments._chart.ChartFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DashboardActivityModules_BindChartFragment.ChartFragmentSubcomponent.class)
public abstract class DashboardActivityModules_BindChartFragment {
    private DashboardActivityModules_BindChartFragment() {
    }

    @Binds
    @IntoMap
    @FragmentKey(ChartFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ChartFragmentSubcomponent.Builder paramBuilder);

    @Subcomponent(modules = {ChartFragmentModule.class})
    public interface ChartFragmentSubcomponent
            extends AndroidInjector<ChartFragment> {
        // As an AndroidInjector.Builder, this seeds the ChartFragment instance into the
        // subcomponent, so ChartFragmentModule bindings may request the fragment itself.
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<ChartFragment> {
        }
    }
}

/*
 * Lets dagger.android inject an ArtistsFragment: the fragment's class key maps to the nested
 * subcomponent's Builder. When the injector looks the fragment up, that Builder creates a
 * subcomponent with ArtistFragmentModule to inject the fragment's members.
 */
package com.welvitia.margicalmusic.di.module;

import androidx.fragment.app.Fragment;

import com.welvitia.margicalmusic.di.module.frag_modules.ArtistFragmentModule;
import com.welvitia.margicalmusic.ui.fragments.artists.ArtistsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DashboardActivityModules_BindArtistFragment.ArtistsFragmentSubcomponent.class)
public abstract class DashboardActivityModules_BindArtistFragment {
    private DashboardActivityModules_BindArtistFragment() {
    }

    /**
     * Uses the support FragmentKey with androidx Fragment as the map's value bound, so the lookup
     * goes through the support fragment injector map and not the framework one.
     */
    @Binds
    @IntoMap
    @FragmentKey(ArtistsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ArtistsFragmentSubcomponent.Builder paramBuilder);

    @Subcomponent(modules = {ArtistFragmentModule.class})
    public interface ArtistsFragmentSubcomponent
            extends AndroidInjector<ArtistsFragment> {
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<ArtistsFragment> {
        }
    }
}

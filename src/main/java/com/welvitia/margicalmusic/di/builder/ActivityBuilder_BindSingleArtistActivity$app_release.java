/*
 * Lets dagger.android inject a SingleArtistActivity: the activity's class key maps to the nested
 * subcomponent's Builder. When the injector looks the activity up by class, the subcomponent
 * injects its members through SingleArtistActivityModule.
 */
package com.welvitia.margicalmusic.di.builder;

import android.app.Activity;

import com.welvitia.margicalmusic.di.module.activities.SingleArtistActivityModule;
import com.welvitia.margicalmusic.ui.activities._single_artist.SingleArtistActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindSingleArtistActivity$app_release.SingleArtistActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSingleArtistActivity$app_release {
    private ActivityBuilder_BindSingleArtistActivity$app_release() {
    }

    @Binds
    @IntoMap
    @ActivityKey(SingleArtistActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SingleArtistActivitySubcomponent.Builder paramBuilder);

    @Subcomponent(modules = {SingleArtistActivityModule.class})
    public interface SingleArtistActivitySubcomponent
            extends AndroidInjector<SingleArtistActivity> {
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<SingleArtistActivity> {
        }
    }
}

/*
 * Lets dagger.android inject a SingleSongActivity: the activity's class key maps to the nested
 * subcomponent's Builder. When the injector looks the activity up by class, the subcomponent
 * injects its members through SingleSongActivityModule.
 */
package com.welvitia.margicalmusic.di.builder;

import android.app.Activity;

import com.welvitia.margicalmusic.di.module.activities.SingleSongActivityModule;
import com.welvitia.margicalmusic.ui.activities._single_song.SingleSongActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindSingleSongActivity$app_release.SingleSongActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSingleSongActivity$app_release {
    private ActivityBuilder_BindSingleSongActivity$app_release() {
    }

    @Binds
    @IntoMap
    @ActivityKey(SingleSongActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SingleSongActivitySubcomponent.Builder paramBuilder);

    /**
     * Only SingleSongActivityModule is installed here, so any other dependency the activity needs
     * must come from the parent component.
     */
    @Subcomponent(modules = {SingleSongActivityModule.class})
    public interface SingleSongActivitySubcomponent
            extends AndroidInjector<SingleSongActivity> {
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<SingleSongActivity> {
        }
    }
}

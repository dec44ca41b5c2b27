/*
 * Lets dagger.android inject a YoutubeVideoActivity: the activity's class key maps to the nested
 * subcomponent's Builder. When the injector looks the activity up by class, the subcomponent
 * injects its members through YoutubeActivityModule.
 */
package com.welvitia.margicalmusic.di.builder;

import android.app.Activity;

import com.welvitia.margicalmusic.di.module.activities.YoutubeActivityModule;
import com.welvitia.margicalmusic.ui.activities.yotutube.YoutubeVideoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindYoutubeActivity$app_release.YoutubeVideoActivitySubcomponent.class)
public abstract class ActivityBuilder_BindYoutubeActivity$app_release {
    private ActivityBuilder_BindYoutubeActivity$app_release() {
    }

    @Binds
    @IntoMap
    @ActivityKey(YoutubeVideoActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(YoutubeVideoActivitySubcomponent.Builder paramBuilder);

    @Subcomponent(modules = {YoutubeActivityModule.class})
    public interface YoutubeVideoActivitySubcomponent
            extends AndroidInjector<YoutubeVideoActivity> {
        // As an AndroidInjector.Builder, this seeds the YoutubeVideoActivity instance into the
        // subcomponent so that module bindings can depend on it.
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<YoutubeVideoActivity> {
        }
    }
}

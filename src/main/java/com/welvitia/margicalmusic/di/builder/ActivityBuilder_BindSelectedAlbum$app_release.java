/*
 * Lets dagger.android inject a SelectedAlbumActivity: the activity's class key maps to the nested
 * subcomponent's Builder. When the injector looks the activity up by class, the subcomponent
 * injects its members using SelectedAlbumActivityModule.
 */
package com.welvitia.margicalmusic.di.builder;

import android.app.Activity;

import com.welvitia.margicalmusic.di.module.activities.SelectedAlbumActivityModule;
import com.welvitia.margicalmusic.ui.activities._selected_album.SelectedAlbumActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindSelectedAlbum$app_release.SelectedAlbumActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSelectedAlbum$app_release {
    private ActivityBuilder_BindSelectedAlbum$app_release() {
    }

    @Binds
    @IntoMap
    @ActivityKey(SelectedAlbumActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SelectedAlbumActivitySubcomponent.Builder paramBuilder);

    @Subcomponent(modules = {SelectedAlbumActivityModule.class})
    public interface SelectedAlbumActivitySubcomponent
            extends AndroidInjector<SelectedAlbumActivity> {
        // Extending AndroidInjector.Builder seeds the activity instance into this subcomponent, so
        // bindings in SelectedAlbumActivityModule may request it.
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<SelectedAlbumActivity> {
        }
    }
}

/*
 * Lets dagger.android inject a DashboardActivity: the @Binds method puts the nested subcomponent's
 * Builder into the activity-keyed injector factory map. When the activity is looked up by its
 * class, that subcomponent is built from DashboardActivityModules and DashboardModuleProvider and
 * performs the injection.
 */
package com.welvitia.margicalmusic.di.builder;

import android.app.Activity;

import com.welvitia.margicalmusic.di.module.DashboardActivityModules;
import com.welvitia.margicalmusic.di.module.activities.DashboardModuleProvider;
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindDashboardActivity$app_release.DashboardActivitySubcomponent.class)
public abstract class ActivityBuilder_BindDashboardActivity$app_release {
    private ActivityBuilder_BindDashboardActivity$app_release() {
    }

    /**
     * Keyed by DashboardActivity.class; binding a second factory under the same key in this map
     * would make the graph fail to build.
     */
    @Binds
    @IntoMap
    @ActivityKey(DashboardActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(DashboardActivitySubcomponent.Builder paramBuilder);

    @Subcomponent(modules = {DashboardActivityModules.class, DashboardModuleProvider.class})
    public interface DashboardActivitySubcomponent
            extends AndroidInjector<DashboardActivity> {
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<DashboardActivity> {
        }
    }
}

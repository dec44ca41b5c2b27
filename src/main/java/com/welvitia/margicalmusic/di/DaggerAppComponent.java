/*
 * Wires the app's dependency graph. A root component builds the shared network objects, services
 * and scheduler once, then hands them to subcomponents that each serve one screen. Setup runs
 * through the static builder(): its Builder must receive an Application before build() creates the
 * component, which runs initialize to chain the memoized providers. inject(App) gives the App a
 * dispatching injector keyed by activity class. Injecting an activity through it seeds and builds
 * the matching subcomponent, which then sets that activity's presenter, and the dashboard
 * subcomponent repeats this one level down for three fragment types.
 */
package com.welvitia.margicalmusic.di;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import com.welvitia.margicalmusic.App;
import com.welvitia.margicalmusic.App_MembersInjector;
import com.welvitia.margicalmusic.data.services.AudbService;
import com.welvitia.margicalmusic.data.services.FanartService;
import com.welvitia.margicalmusic.data.services.LastFmService;
import com.welvitia.margicalmusic.di.builder.ActivityBuilder_BindDashboardActivity$app_release;
import com.welvitia.margicalmusic.di.builder.ActivityBuilder_BindSelectedAlbum$app_release;
import com.welvitia.margicalmusic.di.builder.ActivityBuilder_BindSingleArtistActivity$app_release;
import com.welvitia.margicalmusic.di.builder.ActivityBuilder_BindSingleSongActivity$app_release;
import com.welvitia.margicalmusic.di.builder.ActivityBuilder_BindYoutubeActivity$app_release;
import com.welvitia.margicalmusic.di.module.AppModule;
import com.welvitia.margicalmusic.di.module.AppModule_SchedulerFactory;
import com.welvitia.margicalmusic.di.module.DashboardActivityModules_BindArtistFragment;
import com.welvitia.margicalmusic.di.module.DashboardActivityModules_BindChartFragment;
import com.welvitia.margicalmusic.di.module.DashboardActivityModules_BindMainFragment;
import com.welvitia.margicalmusic.di.module.NetworkModule_ProvideAudBRetrofitFactory;
import com.welvitia.margicalmusic.di.module.NetworkModule_ProvideFanartBRetrofitFactory;
import com.welvitia.margicalmusic.di.module.NetworkModule_ProvideGsonConverterFactoryFactory;
import com.welvitia.margicalmusic.di.module.NetworkModule_ProvideHttpClientFactory;
import com.welvitia.margicalmusic.di.module.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.welvitia.margicalmusic.di.module.NetworkModule_ProvideLastFmRetrofitFactory;
import com.welvitia.margicalmusic.di.module.NetworkModule_ProvideRxJavaAdapterFactoryFactory;
import com.welvitia.margicalmusic.di.module.NetworkModule_ProvidesLastFmServiceFactory;
import com.welvitia.margicalmusic.di.module.NetworkModule_ProvodesAudbServiceFactory;
import com.welvitia.margicalmusic.di.module.NetworkModule_ProvodesFanartServiceFactory;
import com.welvitia.margicalmusic.di.module.activities.DashboardModuleProvider;
import com.welvitia.margicalmusic.di.module.activities.DashboardModuleProvider_ProvidePresenterFactory;
import com.welvitia.margicalmusic.di.module.activities.DashboardModuleProvider_ProvideViewFactory;
import com.welvitia.margicalmusic.di.module.activities.SelectedAlbumActivityModule;
import com.welvitia.margicalmusic.di.module.activities.SelectedAlbumActivityModule_ProvidePresenterFactory;
import com.welvitia.margicalmusic.di.module.activities.SelectedAlbumActivityModule_ProvideViewFactory;
import com.welvitia.margicalmusic.di.module.activities.SingleArtistActivityModule;
import com.welvitia.margicalmusic.di.module.activities.SingleArtistActivityModule_ProvidePresenterFactory;
import com.welvitia.margicalmusic.di.module.activities.SingleArtistActivityModule_ProvideViewFactory;
import com.welvitia.margicalmusic.di.module.activities.SingleSongActivityModule;
import com.welvitia.margicalmusic.di.module.activities.SingleSongActivityModule_ProvidePresenterFactory;
import com.welvitia.margicalmusic.di.module.activities.SingleSongActivityModule_ProvideViewFactory;
import com.welvitia.margicalmusic.di.module.activities.YoutubeActivityModule;
import com.welvitia.margicalmusic.di.module.activities.YoutubeActivityModule_ProvidePresenterFactory;
import com.welvitia.margicalmusic.di.module.activities.YoutubeActivityModule_ProvideViewFactory;
import com.welvitia.margicalmusic.di.module.frag_modules.ArtistFragmentModule;
import com.welvitia.margicalmusic.di.module.frag_modules.ArtistFragmentModule_ProvidePresenterFactory;
import com.welvitia.margicalmusic.di.module.frag_modules.ArtistFragmentModule_ProvideViewFactory;
import com.welvitia.margicalmusic.di.module.frag_modules.ChartFragmentModule;
import com.welvitia.margicalmusic.di.module.frag_modules.ChartFragmentModule_ProvidePresenterFactory;
import com.welvitia.margicalmusic.di.module.frag_modules.ChartFragmentModule_ProvideViewFactory;
import com.welvitia.margicalmusic.di.module.frag_modules.MainFragmentModule;
import com.welvitia.margicalmusic.di.module.frag_modules.MainFragmentModule_ProvidePresenterFactory;
import com.welvitia.margicalmusic.di.module.frag_modules.MainFragmentModule_ProvideViewFactory;
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardActivity;
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardActivity_MembersInjector;
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardContract;
import com.welvitia.margicalmusic.ui.activities._selected_album.SelectedAlbumActivity;
import com.welvitia.margicalmusic.ui.activities._selected_album.SelectedAlbumActivity_MembersInjector;
import com.welvitia.margicalmusic.ui.activities._selected_album.SelectedAlbumContract;
import com.welvitia.margicalmusic.ui.activities._single_artist.SingleArtistActivity;
import com.welvitia.margicalmusic.ui.activities._single_artist.SingleArtistActivity_MembersInjector;
import com.welvitia.margicalmusic.ui.activities._single_artist.SingleArtistContract;
import com.welvitia.margicalmusic.ui.activities._single_song.SingleSongActivity;
import com.welvitia.margicalmusic.ui.activities._single_song.SingleSongActivity_MembersInjector;
import com.welvitia.margicalmusic.ui.activities._single_song.SingleSongContract;
import com.welvitia.margicalmusic.ui.activities.yotutube.YoutubeVideoActivity;
import com.welvitia.margicalmusic.ui.activities.yotutube.YoutubeVideoActivity_MembersInjector;
import com.welvitia.margicalmusic.ui.activities.yotutube.YoutubeVideoContract;
import com.welvitia.margicalmusic.ui.fragments._chart.ChartFragment;
import com.welvitia.margicalmusic.ui.fragments._chart.ChartFragmentContract;
import com.welvitia.margicalmusic.ui.fragments._chart.ChartFragment_MembersInjector;
import com.welvitia.margicalmusic.ui.fragments.artists.ArtistFragmentContract;
import com.welvitia.margicalmusic.ui.fragments.artists.ArtistsFragment;
import com.welvitia.margicalmusic.ui.fragments.artists.ArtistsFragment_MembersInjector;
import com.welvitia.margicalmusic.ui.fragments.main_fragment.MainFragment;
import com.welvitia.margicalmusic.ui.fragments.main_fragment.MainFragmentContract;
import com.welvitia.margicalmusic.ui.fragments.main_fragment.MainFragment_MembersInjector;
import com.welvitia.sinema.data.ext.Scheduler;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The unchecked and rawtypes suppressions cover the raw (Provider) casts in the two injector maps.
 * Those casts store providers of concrete subcomponent builders under the wider
 * AndroidInjector.Factory value type.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
    // Memoized holder for the HTTP logging interceptor; its only consumer here is the OkHttpClient
    // factory.
    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    // Converter factory shared by the LastFm, Fanart and AudB Retrofit providers, so all three use
    // the same single converter factory instance.
    private Provider<Converter.Factory> provideGsonConverterFactoryProvider;

    // Call adapter factory, likewise passed into all three Retrofit factories and created at most
    // once per component.
    private Provider<CallAdapter.Factory> provideRxJavaAdapterFactoryProvider;

    // One OkHttpClient for the whole component; the three Retrofit providers all receive this same
    // provider, so they share one client instance.
    private Provider<OkHttpClient> provideHttpClientProvider;

    // Retrofit instance used only to build the LastFmService; Fanart and AudB each have their own
    // Retrofit provider built from the same converter, adapter and client.
    private Provider<Retrofit> provideLastFmRetrofitProvider;

    // Shared LastFmService, read by the presenters of every screen here except
    // YoutubeVideoActivity.
    private Provider<LastFmService> providesLastFmServiceProvider;

    // Scheduler built from the AppModule held by the Builder; every presenter created in this
    // component receives it.
    private Provider<Scheduler> schedulerProvider;

    // Retrofit instance feeding only provodesFanartServiceProvider.
    private Provider<Retrofit> provideFanartBRetrofitProvider;

    // FanartService, read only by the MainFragment and ArtistsFragment presenters.
    private Provider<FanartService> provodesFanartServiceProvider;

    // Retrofit instance feeding only provodesAudbServiceProvider.
    private Provider<Retrofit> provideAudBRetrofitProvider;

    // AudbService, read only by the SingleSongActivity and YoutubeVideoActivity presenters.
    private Provider<AudbService> provodesAudbServiceProvider;

    // Builder providers for the five activity subcomponents. Unlike the network providers they are
    // not memoized, so every get() returns a fresh builder and each injected activity gets its own
    // subcomponent.
    private Provider<ActivityBuilder_BindDashboardActivity$app_release.DashboardActivitySubcomponent.Builder>
            dashboardActivitySubcomponentBuilderProvider;

    private Provider<ActivityBuilder_BindSingleArtistActivity$app_release.SingleArtistActivitySubcomponent.Builder>
            singleArtistActivitySubcomponentBuilderProvider;

    private Provider<ActivityBuilder_BindSingleSongActivity$app_release.SingleSongActivitySubcomponent.Builder>
            singleSongActivitySubcomponentBuilderProvider;

    private Provider<ActivityBuilder_BindSelectedAlbum$app_release.SelectedAlbumActivitySubcomponent.Builder>
            selectedAlbumActivitySubcomponentBuilderProvider;

    private Provider<ActivityBuilder_BindYoutubeActivity$app_release.YoutubeVideoActivitySubcomponent.Builder>
            youtubeVideoActivitySubcomponentBuilderProvider;

    // Private, so the component is created only through Builder.build, which has already checked
    // for an Application and defaulted the AppModule.
    private DaggerAppComponent(DaggerAppComponent.Builder builder) {
        initialize(builder);
    }

    // Callers chain application(...) and then build(); calling build() without application(...)
    // throws IllegalStateException.
    public static AppComponent.Builder builder() {
        return new DaggerAppComponent.Builder();
    }

    // Maps each of the five injectable activity classes to the provider of its subcomponent
    // builder. The dispatching injector looks an activity up here by its class, so an activity
    // type without an entry cannot be injected through it. The size hint 5 equals the number of
    // put calls.
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            getMapOfClassOfAndProviderOfFactoryOf() {
        return MapBuilder
                .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
                        newMapBuilder(5)
                .put(DashboardActivity.class, (Provider) dashboardActivitySubcomponentBuilderProvider)
                .put(SingleArtistActivity.class, (Provider) singleArtistActivitySubcomponentBuilderProvider)
                .put(SingleSongActivity.class, (Provider) singleSongActivitySubcomponentBuilderProvider)
                .put(
                        SelectedAlbumActivity.class, (Provider) selectedAlbumActivitySubcomponentBuilderProvider)
                .put(
                        YoutubeVideoActivity.class, (Provider) youtubeVideoActivitySubcomponentBuilderProvider)
                .build();
    }

    // Builds a new dispatching injector over a freshly built map on each call; injectApp calls it
    // once per inject(App).
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                getMapOfClassOfAndProviderOfFactoryOf());
    }

    // Assigns every provider field. Each dependent factory is created from the current values of
    // the provider fields passed to it, so those fields must already be assigned. Moving a line
    // above its inputs would hand a null provider to the dependent factory.
    @SuppressWarnings("unchecked")
    private void initialize(final DaggerAppComponent.Builder builder) {
        // The anonymous builder providers come first, but their position does not matter. They
        // read the shared network providers only later, when a built subcomponent creates a
        // presenter.
        this.dashboardActivitySubcomponentBuilderProvider =
                new Provider<ActivityBuilder_BindDashboardActivity$app_release.DashboardActivitySubcomponent
                        .Builder>() {
                    @Override
                    public ActivityBuilder_BindDashboardActivity$app_release.DashboardActivitySubcomponent
                            .Builder
                    get() {
                        // The dispatching injector seeds this new builder with the activity being
                        // injected and then builds it.
                        return new DashboardActivitySubcomponentBuilder();
                    }
                };
        this.singleArtistActivitySubcomponentBuilderProvider =
                new Provider<
                        ActivityBuilder_BindSingleArtistActivity$app_release.SingleArtistActivitySubcomponent
                                .Builder>() {
                    @Override
                    public ActivityBuilder_BindSingleArtistActivity$app_release.SingleArtistActivitySubcomponent
                                    .Builder
                            get() {
                        return new SingleArtistActivitySubcomponentBuilder();
                    }
                };
        this.singleSongActivitySubcomponentBuilderProvider =
                new Provider<
                        ActivityBuilder_BindSingleSongActivity$app_release.SingleSongActivitySubcomponent
                                .Builder>() {
                    @Override
                    public ActivityBuilder_BindSingleSongActivity$app_release.SingleSongActivitySubcomponent
                                    .Builder
                            get() {
                        return new SingleSongActivitySubcomponentBuilder();
                    }
                };
        this.selectedAlbumActivitySubcomponentBuilderProvider =
                new Provider<
                        ActivityBuilder_BindSelectedAlbum$app_release.SelectedAlbumActivitySubcomponent
                                .Builder>() {
                    @Override
                    public ActivityBuilder_BindSelectedAlbum$app_release.SelectedAlbumActivitySubcomponent
                                    .Builder
                            get() {
                        return new SelectedAlbumActivitySubcomponentBuilder();
                    }
                };
        this.youtubeVideoActivitySubcomponentBuilderProvider =
                new Provider<
                        ActivityBuilder_BindYoutubeActivity$app_release.YoutubeVideoActivitySubcomponent
                                .Builder>() {
                    @Override
                    public ActivityBuilder_BindYoutubeActivity$app_release.YoutubeVideoActivitySubcomponent
                                    .Builder
                            get() {
                        return new YoutubeVideoActivitySubcomponentBuilder();
                    }
                };
        // DoubleCheck.provider wraps a factory so that the first get() creates the object and
        // later calls return that same instance. Each network object below is therefore a single
        // instance for the component's lifetime.
        this.provideGsonConverterFactoryProvider =
                DoubleCheck.provider(NetworkModule_ProvideGsonConverterFactoryFactory.create());
        this.provideRxJavaAdapterFactoryProvider =
                DoubleCheck.provider(NetworkModule_ProvideRxJavaAdapterFactoryFactory.create());
        this.provideHttpLoggingInterceptorProvider =
                DoubleCheck.provider(NetworkModule_ProvideHttpLoggingInterceptorFactory.create());
        // Takes provideHttpLoggingInterceptorProvider, which is why that field is assigned just
        // above.
        this.provideHttpClientProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideHttpClientFactory.create(provideHttpLoggingInterceptorProvider));
        // Needs the converter, call adapter and client providers already assigned; the Fanart and
        // AudB Retrofit providers below receive the same three.
        this.provideLastFmRetrofitProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideLastFmRetrofitFactory.create(
                                provideGsonConverterFactoryProvider,
                                provideRxJavaAdapterFactoryProvider,
                                provideHttpClientProvider));
        // Depends on provideLastFmRetrofitProvider; being memoized, the service is created on its
        // first get() and reused by every presenter afterwards.
        this.providesLastFmServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvidesLastFmServiceFactory.create(provideLastFmRetrofitProvider));
        // builder.appModule is never null here, because Builder.build replaces a missing module
        // with new AppModule() before constructing the component.
        this.schedulerProvider = DoubleCheck.provider(AppModule_SchedulerFactory.create(builder.appModule));
        // Built from the same three shared providers as the LastFm Retrofit, so it must stay after
        // them.
        this.provideFanartBRetrofitProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideFanartBRetrofitFactory.create(
                                provideGsonConverterFactoryProvider,
                                provideRxJavaAdapterFactoryProvider,
                                provideHttpClientProvider));
        this.provodesFanartServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvodesFanartServiceFactory.create(provideFanartBRetrofitProvider));
        this.provideAudBRetrofitProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideAudBRetrofitFactory.create(
                                provideGsonConverterFactoryProvider,
                                provideRxJavaAdapterFactoryProvider,
                                provideHttpClientProvider));
        // Assigned last; nothing in initialize depends on it, and its two consumers read it
        // through the field only when their presenters are built.
        this.provodesAudbServiceProvider =
                DoubleCheck.provider(NetworkModule_ProvodesAudbServiceFactory.create(provideAudBRetrofitProvider));
    }

    // Sets only the App's activity injector; no activity subcomponent is built until an activity
    // is injected.
    @Override
    public void inject(App app) {
        injectApp(app);
    }

    // Hands App the dispatching injector and returns the same instance it received.
    private App injectApp(App instance) {
        App_MembersInjector.injectActivityDispatchingAndroidInjector(
                instance, getDispatchingAndroidInjectorOfActivity());
        return instance;
    }

    // Collects the DashboardActivity to inject and a DashboardModuleProvider before building the
    // subcomponent. dashboardActivitySubcomponentBuilderProvider makes one such builder per
    // dispatch.
    private final class DashboardActivitySubcomponentBuilder
            extends ActivityBuilder_BindDashboardActivity$app_release.DashboardActivitySubcomponent
                    .Builder {
        private DashboardActivity seedInstance;

        /**
         * No method of this builder assigns it, so build() supplies a new DashboardModuleProvider.
         */
        private DashboardModuleProvider dashboardModuleProvider;

        @Override
        public ActivityBuilder_BindDashboardActivity$app_release.DashboardActivitySubcomponent build() {
            if (dashboardModuleProvider == null) {
                this.dashboardModuleProvider = new DashboardModuleProvider();
            }
            // When seedInstance was never called, this throws IllegalStateException with the
            // canonical name of DashboardActivity followed by " must be set".
            if (seedInstance == null) {
                throw new IllegalStateException(
                        DashboardActivity.class.getCanonicalName() + " must be set");
            }
            // Passes the whole builder; the subcomponent's initialize copies the module and
            // activity out of it.
            return new DashboardActivitySubcomponentImpl(this);
        }

        /**
         * Rejects null at once through Preconditions.checkNotNull, so a null activity throws
         * NullPointerException here rather than reaching build().
         */
        @Override
        public void seedInstance(DashboardActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Subcomponent for one DashboardActivity: it holds the seeded activity and its module, builds
    // that activity's presenter, and owns the builders for three fragment subcomponents. Those
    // builders are inner classes, so they can read both this object's state and the root
    // component's shared providers.
    private final class DashboardActivitySubcomponentImpl
            implements ActivityBuilder_BindDashboardActivity$app_release.DashboardActivitySubcomponent {
        private DashboardModuleProvider dashboardModuleProvider;

        /**
         * Fragment builder providers; each get() returns a new builder, so every injected fragment
         * gets its own subcomponent.
         */
        private Provider<DashboardActivityModules_BindMainFragment.MainFragmentSubcomponent.Builder>
                mainFragmentSubcomponentBuilderProvider;

        private Provider<DashboardActivityModules_BindArtistFragment.ArtistsFragmentSubcomponent.Builder>
                artistsFragmentSubcomponentBuilderProvider;

        private Provider<DashboardActivityModules_BindChartFragment.ChartFragmentSubcomponent.Builder>
                chartFragmentSubcomponentBuilderProvider;

        /**
         * Copied from the builder in initialize; getView passes it to the module's provideView to
         * obtain the presenter's view.
         */
        private DashboardActivity seedInstance;

        private DashboardActivitySubcomponentImpl(DashboardActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        /**
         * Fragment-side counterpart of the root's activity map, keyed by MainFragment,
         * ArtistsFragment and ChartFragment. The size hint 3 equals the entries added, and the map
         * is rebuilt each time getDispatchingAndroidInjectorOfFragment runs.
         */
        private Map<
                Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                            newMapBuilder(3)
                    .put(MainFragment.class, (Provider) mainFragmentSubcomponentBuilderProvider)
                    .put(ArtistsFragment.class, (Provider) artistsFragmentSubcomponentBuilderProvider)
                    .put(ChartFragment.class, (Provider) chartFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * Called once per injectDashboardActivity, so every injected DashboardActivity gets its
         * own fragment injector tied to this subcomponent.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * Recomputed on every call through the module's provideView with the seeded activity;
         * nothing here caches the result.
         */
        private DashboardContract.View getView() {
            return DashboardModuleProvider_ProvideViewFactory.proxyProvideView(
                    dashboardModuleProvider, seedInstance);
        }

        /**
         * Arguments go in the order module, LastFmService, Scheduler, view, following the module's
         * provider method. The services come from the root's memoized providers, while the view is
         * derived fresh from the seeded activity.
         */
        private DashboardContract.Presenter getPresenter() {
            return DashboardModuleProvider_ProvidePresenterFactory.proxyProvidePresenter(
                    dashboardModuleProvider,
                    providesLastFmServiceProvider.get(),
                    schedulerProvider.get(),
                    getView());
        }

        /**
         * Sets up the fragment builder providers, then copies the module and activity references
         * out of the builder; the builder itself is not kept.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final DashboardActivitySubcomponentBuilder builder) {
            this.mainFragmentSubcomponentBuilderProvider =
                    new Provider<
                            DashboardActivityModules_BindMainFragment.MainFragmentSubcomponent.Builder>() {
                        @Override
                        public DashboardActivityModules_BindMainFragment.MainFragmentSubcomponent.Builder
                                get() {
                            return new MainFragmentSubcomponentBuilder();
                        }
                    };
            this.artistsFragmentSubcomponentBuilderProvider =
                    new Provider<
                            DashboardActivityModules_BindArtistFragment.ArtistsFragmentSubcomponent.Builder>() {
                        @Override
                        public DashboardActivityModules_BindArtistFragment
                                .ArtistsFragmentSubcomponent.Builder
                                get() {
                            return new ArtistsFragmentSubcomponentBuilder();
                        }
                    };
            this.chartFragmentSubcomponentBuilderProvider =
                    new Provider<
                            DashboardActivityModules_BindChartFragment.ChartFragmentSubcomponent.Builder>() {
                        @Override
                        public DashboardActivityModules_BindChartFragment.ChartFragmentSubcomponent.Builder
                                get() {
                            return new ChartFragmentSubcomponentBuilder();
                        }
                    };
            this.dashboardModuleProvider = builder.dashboardModuleProvider;
            this.seedInstance = builder.seedInstance;
        }

        @Override
        public void inject(DashboardActivity activity) {
            injectDashboardActivity(activity);
        }

        /**
         * Gives the activity its fragment injector first and its presenter second; both come from
         * this subcomponent's seeded instance and module.
         */
        private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
            DashboardActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            DashboardActivity_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }

        /**
         * Builder for the MainFragment subcomponent; like the activity builders, it defaults its
         * module and requires the fragment to be seeded before build().
         */
        private final class MainFragmentSubcomponentBuilder
                extends DashboardActivityModules_BindMainFragment.MainFragmentSubcomponent.Builder {
            private MainFragment seedInstance;

            private MainFragmentModule mainFragmentModule;

            @Override
            public DashboardActivityModules_BindMainFragment.MainFragmentSubcomponent build() {
                if (mainFragmentModule == null) {
                    this.mainFragmentModule = new MainFragmentModule();
                }
                if (seedInstance == null) {
                    // Thrown when no MainFragment was seeded; the message is that class's
                    // canonical name followed by " must be set".
                    throw new IllegalStateException(MainFragment.class.getCanonicalName() + " must be set");
                }
                return new MainFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(MainFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Subcomponent for one MainFragment, used only to build a presenter for the seeded
         * fragment and inject it.
         */
        private final class MainFragmentSubcomponentImpl
                implements DashboardActivityModules_BindMainFragment.MainFragmentSubcomponent {
            private MainFragmentModule mainFragmentModule;

            private MainFragment seedInstance;

            private MainFragmentSubcomponentImpl(MainFragmentSubcomponentBuilder builder) {

                initialize(builder);
            }

            /**
             * Produced by MainFragmentModule from the seeded fragment each time getPresenter runs.
             */
            private MainFragmentContract.View getView() {
                return MainFragmentModule_ProvideViewFactory.proxyProvideView(
                        mainFragmentModule, seedInstance);
            }

            /**
             * Uses LastFmService, FanartService and the Scheduler, all read through
             * DaggerAppComponent's shared providers. The order view, LastFm, Fanart, Scheduler
             * follows the module's provider method.
             */
            private MainFragmentContract.Presenter getPresenter() {
                return MainFragmentModule_ProvidePresenterFactory.proxyProvidePresenter(
                        mainFragmentModule,
                        getView(),
                        providesLastFmServiceProvider.get(),
                        provodesFanartServiceProvider.get(),
                        schedulerProvider.get());
            }

            /**
             * Only copies the module and fragment; this subcomponent declares no nested builders,
             * so there are no providers to create.
             */
            @SuppressWarnings("unchecked")
            private void initialize(final MainFragmentSubcomponentBuilder builder) {

                this.mainFragmentModule = builder.mainFragmentModule;
                this.seedInstance = builder.seedInstance;
            }

            @Override
            public void inject(MainFragment fragment) {
                injectMainFragment(fragment);
            }

            /**
             * Sets only the presenter; each call creates a new view and presenter.
             */
            private MainFragment injectMainFragment(MainFragment instance) {
                MainFragment_MembersInjector.injectPresenter(instance, getPresenter());
                return instance;
            }
        }

        /**
         * Same contract as the MainFragment builder, for ArtistsFragment with
         * ArtistFragmentModule.
         */
        private final class ArtistsFragmentSubcomponentBuilder
                extends
                DashboardActivityModules_BindArtistFragment.ArtistsFragmentSubcomponent.Builder {
            private ArtistsFragment seedInstance;

            private ArtistFragmentModule artistFragmentModule;

            @Override
            public DashboardActivityModules_BindArtistFragment.ArtistsFragmentSubcomponent build() {
                if (artistFragmentModule == null) {
                    this.artistFragmentModule = new ArtistFragmentModule();
                }
                if (seedInstance == null) {
                    throw new IllegalStateException(ArtistsFragment.class.getCanonicalName() + " must be set");
                }
                return new ArtistsFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ArtistsFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Subcomponent for one ArtistsFragment, which builds and injects only its presenter.
         */
        private final class ArtistsFragmentSubcomponentImpl
                implements
                DashboardActivityModules_BindArtistFragment.ArtistsFragmentSubcomponent {
            private ArtistFragmentModule artistFragmentModule;

            private ArtistsFragment seedInstance;

            private ArtistsFragmentSubcomponentImpl(ArtistsFragmentSubcomponentBuilder builder) {

                initialize(builder);
            }

            private ArtistFragmentContract.View getView() {
                return ArtistFragmentModule_ProvideViewFactory.proxyProvideView(
                        artistFragmentModule, seedInstance);
            }

            /**
             * Takes the Scheduler before the two services, whereas MainFragment's presenter takes
             * it last; the order follows ArtistFragmentModule's provider method.
             */
            private ArtistFragmentContract.Presenter getPresenter() {
                return ArtistFragmentModule_ProvidePresenterFactory.proxyProvidePresenter(
                        artistFragmentModule,
                        getView(),
                        schedulerProvider.get(),
                        providesLastFmServiceProvider.get(),
                        provodesFanartServiceProvider.get());
            }

            @SuppressWarnings("unchecked")
            private void initialize(final ArtistsFragmentSubcomponentBuilder builder) {

                this.artistFragmentModule = builder.artistFragmentModule;
                this.seedInstance = builder.seedInstance;
            }

            @Override
            public void inject(ArtistsFragment fragment) {
                injectArtistsFragment(fragment);
            }

            private ArtistsFragment injectArtistsFragment(ArtistsFragment instance) {
                ArtistsFragment_MembersInjector.injectPresenter(instance, getPresenter());
                return instance;
            }
        }

        /**
         * Same contract again, for ChartFragment with ChartFragmentModule.
         */
        private final class ChartFragmentSubcomponentBuilder
                extends DashboardActivityModules_BindChartFragment.ChartFragmentSubcomponent.Builder {
            private ChartFragment seedInstance;

            private ChartFragmentModule chartFragmentModule;

            @Override
            public DashboardActivityModules_BindChartFragment.ChartFragmentSubcomponent build() {
                if (chartFragmentModule == null) {
                    this.chartFragmentModule = new ChartFragmentModule();
                }
                if (seedInstance == null) {
                    throw new IllegalStateException(ChartFragment.class.getCanonicalName() + " must be set");
                }
                return new ChartFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ChartFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Subcomponent for one ChartFragment, limited to its presenter.
         */
        private final class ChartFragmentSubcomponentImpl
                implements DashboardActivityModules_BindChartFragment.ChartFragmentSubcomponent {
            private ChartFragmentModule chartFragmentModule;

            private ChartFragment seedInstance;

            private ChartFragmentSubcomponentImpl(ChartFragmentSubcomponentBuilder builder) {

                initialize(builder);
            }

            private ChartFragmentContract.View getView() {
                return ChartFragmentModule_ProvideViewFactory.proxyProvideView(
                        chartFragmentModule, seedInstance);
            }

            /**
             * The chart presenter needs only LastFmService and the Scheduler, so this path never
             * touches the Fanart or AudB providers.
             */
            private ChartFragmentContract.Presenter getPresenter() {
                return ChartFragmentModule_ProvidePresenterFactory.proxyProvidePresenter(
                        chartFragmentModule, getView(), providesLastFmServiceProvider.get(), schedulerProvider.get());
            }

            @SuppressWarnings("unchecked")
            private void initialize(final ChartFragmentSubcomponentBuilder builder) {

                this.chartFragmentModule = builder.chartFragmentModule;
                this.seedInstance = builder.seedInstance;
            }

            @Override
            public void inject(ChartFragment fragment) {
                injectChartFragment(fragment);
            }

            private ChartFragment injectChartFragment(ChartFragment instance) {
                ChartFragment_MembersInjector.injectPresenter(instance, getPresenter());
                return instance;
            }
        }
    }

    // Builder for the SingleArtistActivity subcomponent; that subcomponent has no fragment
    // injector and only supplies a presenter.
    private final class SingleArtistActivitySubcomponentBuilder
            extends
            ActivityBuilder_BindSingleArtistActivity$app_release.SingleArtistActivitySubcomponent
                    .Builder {
        private SingleArtistActivity seedInstance;

        private SingleArtistActivityModule singleArtistActivityModule;

        @Override
        public ActivityBuilder_BindSingleArtistActivity$app_release.SingleArtistActivitySubcomponent
                build() {
            if (singleArtistActivityModule == null) {
                this.singleArtistActivityModule = new SingleArtistActivityModule();
            }
            if (seedInstance == null) {
                // Thrown when build() runs before seedInstance; the message is the canonical name
                // of SingleArtistActivity followed by " must be set".
                throw new IllegalStateException(
                        SingleArtistActivity.class.getCanonicalName() + " must be set");
            }
            return new SingleArtistActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SingleArtistActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Subcomponent for one SingleArtistActivity, holding the module and activity copied from its
    // builder.
    private final class SingleArtistActivitySubcomponentImpl
            implements
            ActivityBuilder_BindSingleArtistActivity$app_release.SingleArtistActivitySubcomponent {
        private SingleArtistActivityModule singleArtistActivityModule;

        private SingleArtistActivity seedInstance;

        private SingleArtistActivitySubcomponentImpl(SingleArtistActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        private SingleArtistContract.View getView() {
            return SingleArtistActivityModule_ProvideViewFactory.proxyProvideView(
                    singleArtistActivityModule, seedInstance);
        }

        /**
         * Passes view, LastFmService and Scheduler in the order SingleArtistActivityModule's
         * provider method declares them.
         */
        private SingleArtistContract.Presenter getPresenter() {
            return SingleArtistActivityModule_ProvidePresenterFactory.proxyProvidePresenter(
                    singleArtistActivityModule,
                    getView(),
                    providesLastFmServiceProvider.get(),
                    schedulerProvider.get());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SingleArtistActivitySubcomponentBuilder builder) {

            this.singleArtistActivityModule = builder.singleArtistActivityModule;
            this.seedInstance = builder.seedInstance;
        }

        @Override
        public void inject(SingleArtistActivity activity) {
            injectSingleArtistActivity(activity);
        }

        /**
         * Unlike injectDashboardActivity, this sets no fragment injector, only the presenter.
         */
        private SingleArtistActivity injectSingleArtistActivity(SingleArtistActivity instance) {
            SingleArtistActivity_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }
    }

    // Builder for the SingleSongActivity subcomponent, with the same default-module and
    // required-seed rules.
    private final class SingleSongActivitySubcomponentBuilder
            extends ActivityBuilder_BindSingleSongActivity$app_release.SingleSongActivitySubcomponent
                    .Builder {
        private SingleSongActivity seedInstance;

        private SingleSongActivityModule singleSongActivityModule;

        @Override
        public ActivityBuilder_BindSingleSongActivity$app_release.SingleSongActivitySubcomponent
                build() {
            if (singleSongActivityModule == null) {
                this.singleSongActivityModule = new SingleSongActivityModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(
                        SingleSongActivity.class.getCanonicalName() + " must be set");
            }
            return new SingleSongActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SingleSongActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Subcomponent for one SingleSongActivity.
    private final class SingleSongActivitySubcomponentImpl
            implements ActivityBuilder_BindSingleSongActivity$app_release.SingleSongActivitySubcomponent {
        private SingleSongActivityModule singleSongActivityModule;

        private SingleSongActivity seedInstance;

        private SingleSongActivitySubcomponentImpl(SingleSongActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        private SingleSongContract.View getView() {
            return SingleSongActivityModule_ProvideViewFactory.proxyProvideView(
                    singleSongActivityModule, seedInstance);
        }

        /**
         * Only this presenter needs all of AudbService, Scheduler and LastFmService. If no
         * YoutubeVideoActivity was injected earlier, its first call is what creates the AudB
         * Retrofit and service, since those providers are lazy.
         */
        private SingleSongContract.Presenter getPresenter() {
            return SingleSongActivityModule_ProvidePresenterFactory.proxyProvidePresenter(
                    singleSongActivityModule,
                    getView(),
                    provodesAudbServiceProvider.get(),
                    schedulerProvider.get(),
                    providesLastFmServiceProvider.get());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SingleSongActivitySubcomponentBuilder builder) {

            this.singleSongActivityModule = builder.singleSongActivityModule;
            this.seedInstance = builder.seedInstance;
        }

        @Override
        public void inject(SingleSongActivity activity) {
            injectSingleSongActivity(activity);
        }

        private SingleSongActivity injectSingleSongActivity(SingleSongActivity instance) {
            SingleSongActivity_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }
    }

    // Builder for the SelectedAlbumActivity subcomponent.
    private final class SelectedAlbumActivitySubcomponentBuilder
            extends
            ActivityBuilder_BindSelectedAlbum$app_release.SelectedAlbumActivitySubcomponent.Builder {
        private SelectedAlbumActivity seedInstance;

        private SelectedAlbumActivityModule selectedAlbumActivityModule;

        /**
         * The build signature is split before its parentheses but behaves like the other builders:
         * it defaults the module, then requires the seed.
         */
        @Override
        public ActivityBuilder_BindSelectedAlbum$app_release.SelectedAlbumActivitySubcomponent build
                () {
            if (selectedAlbumActivityModule == null) {
                this.selectedAlbumActivityModule = new SelectedAlbumActivityModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(
                        SelectedAlbumActivity.class.getCanonicalName() + " must be set");
            }
            return new SelectedAlbumActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SelectedAlbumActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Subcomponent for one SelectedAlbumActivity.
    private final class SelectedAlbumActivitySubcomponentImpl
            implements
            ActivityBuilder_BindSelectedAlbum$app_release.SelectedAlbumActivitySubcomponent {
        private SelectedAlbumActivityModule selectedAlbumActivityModule;

        private SelectedAlbumActivity seedInstance;

        private SelectedAlbumActivitySubcomponentImpl(
                SelectedAlbumActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        private SelectedAlbumContract.View getView() {
            return SelectedAlbumActivityModule_ProvideViewFactory.proxyProvideView(
                    selectedAlbumActivityModule, seedInstance);
        }

        /**
         * Needs only LastFmService and the Scheduler, in the order SelectedAlbumActivityModule's
         * provider method declares.
         */
        private SelectedAlbumContract.Presenter getPresenter() {
            return SelectedAlbumActivityModule_ProvidePresenterFactory.proxyProvidePresenter(
                    selectedAlbumActivityModule,
                    getView(),
                    providesLastFmServiceProvider.get(),
                    schedulerProvider.get());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SelectedAlbumActivitySubcomponentBuilder builder) {

            this.selectedAlbumActivityModule = builder.selectedAlbumActivityModule;
            this.seedInstance = builder.seedInstance;
        }

        @Override
        public void inject(SelectedAlbumActivity activity) {
            injectSelectedAlbumActivity(activity);
        }

        private SelectedAlbumActivity injectSelectedAlbumActivity(SelectedAlbumActivity instance) {
            SelectedAlbumActivity_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }
    }

    // Builder for the YoutubeVideoActivity subcomponent, with the same default-module and
    // required-seed rules.
    private final class YoutubeVideoActivitySubcomponentBuilder
            extends ActivityBuilder_BindYoutubeActivity$app_release.YoutubeVideoActivitySubcomponent
                    .Builder {
        private YoutubeVideoActivity seedInstance;

        private YoutubeActivityModule youtubeActivityModule;

        @Override
        public ActivityBuilder_BindYoutubeActivity$app_release.YoutubeVideoActivitySubcomponent
                build() {
            if (youtubeActivityModule == null) {
                this.youtubeActivityModule = new YoutubeActivityModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(
                        YoutubeVideoActivity.class.getCanonicalName() + " must be set");
            }
            return new YoutubeVideoActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(YoutubeVideoActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Subcomponent for one YoutubeVideoActivity.
    private final class YoutubeVideoActivitySubcomponentImpl
            implements ActivityBuilder_BindYoutubeActivity$app_release.YoutubeVideoActivitySubcomponent {
        private YoutubeActivityModule youtubeActivityModule;

        private YoutubeVideoActivity seedInstance;

        private YoutubeVideoActivitySubcomponentImpl(YoutubeVideoActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        private YoutubeVideoContract.View getView() {
            return YoutubeActivityModule_ProvideViewFactory.proxyProvideView(
                    youtubeActivityModule, seedInstance);
        }

        /**
         * Takes the Scheduler and AudbService but not LastFmService, so injecting only this screen
         * never creates the LastFm Retrofit or service.
         */
        private YoutubeVideoContract.Presenter getPresenter() {
            return YoutubeActivityModule_ProvidePresenterFactory.proxyProvidePresenter(
                    youtubeActivityModule,
                    getView(),
                    schedulerProvider.get(),
                    provodesAudbServiceProvider.get());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final YoutubeVideoActivitySubcomponentBuilder builder) {

            this.youtubeActivityModule = builder.youtubeActivityModule;
            this.seedInstance = builder.seedInstance;
        }

        @Override
        public void inject(YoutubeVideoActivity activity) {
            injectYoutubeVideoActivity(activity);
        }

        private YoutubeVideoActivity injectYoutubeVideoActivity(YoutubeVideoActivity instance) {
            YoutubeVideoActivity_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }
    }

    // Root builder returned by builder(). It has no setter for the AppModule, so build() creates a
    // default one, while the Application must be supplied through application(...).
    private static final class Builder implements AppComponent.Builder {
        private AppModule appModule;

        private Application application;

        @Override
        public AppComponent build() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            // Example: builder().build() with no application call reaches this check and throws
            // IllegalStateException with the message "android.app.Application must be set".
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * Returns this builder so application(...).build() can be chained; a null argument throws
         * NullPointerException from checkNotNull instead of being stored.
         */
        @Override
        public DaggerAppComponent.Builder application(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }
}

/*
 * Supplies a Retrofit instance by handing a converter factory, a call adapter factory and an
 * OkHttpClient to NetworkModule.provideAudBRetrofit. The factory itself caches nothing: each get()
 * pulls values from the three providers and calls provideAudBRetrofit again. The static
 * provideInstance and proxy methods let callers follow the same path without holding a factory
 * instance.
 */
package com.welvitia.margicalmusic.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideAudBRetrofitFactory implements Factory<Retrofit> {
    /**
     * Providers are held rather than values, so each dependency is resolved only when get() runs
     * and not when the factory is created.
     */
    private final Provider<Converter.Factory> converterFactoryProvider;

    private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

    private final Provider<OkHttpClient> clientProvider;

    public NetworkModule_ProvideAudBRetrofitFactory(Provider<Converter.Factory> converterFactoryProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<OkHttpClient> clientProvider) {
        this.converterFactoryProvider = converterFactoryProvider;
        this.callAdapterFactoryProvider = callAdapterFactoryProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        return provideInstance(converterFactoryProvider, callAdapterFactoryProvider, clientProvider);
    }

    public static Retrofit provideInstance(Provider<Converter.Factory> converterFactoryProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<OkHttpClient> clientProvider) {
        // The converter, call adapter and client providers are read in that order, once each per
        // call; if one throws, the build stops before provideAudBRetrofit runs.
        return proxyProvideAudBRetrofit(converterFactoryProvider.get(), callAdapterFactoryProvider.get(), clientProvider.get());
    }

    public static NetworkModule_ProvideAudBRetrofitFactory create(Provider<Converter.Factory> converterFactoryProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<OkHttpClient> clientProvider) {
        return new NetworkModule_ProvideAudBRetrofitFactory(converterFactoryProvider, callAdapterFactoryProvider, clientProvider);
    }

    public static Retrofit proxyProvideAudBRetrofit(Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory, OkHttpClient client) {
        // A null result from provideAudBRetrofit throws NullPointerException with this message
        // instead of being injected.
        return Preconditions.<Retrofit>checkNotNull(NetworkModule.provideAudBRetrofit(converterFactory, callAdapterFactory, client), "Cannot return null from a non-@Nullable @Provides method");
    }
}

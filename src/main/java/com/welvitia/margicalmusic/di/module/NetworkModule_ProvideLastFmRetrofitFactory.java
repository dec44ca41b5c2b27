/*
 * Supplies a Retrofit instance by handing a converter factory, a call adapter factory and an
 * OkHttpClient to NetworkModule.provideLastFmRetrofit. This factory keeps no Retrofit: each get()
 * reads the three providers and calls provideLastFmRetrofit again. The static provideInstance and
 * proxy methods follow the same path for callers without a factory instance.
 */
package com.welvitia.margicalmusic.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideLastFmRetrofitFactory implements Factory<Retrofit> {
    /**
     * Providers are stored instead of values, so nothing is resolved when the factory is created,
     * only when get() runs.
     */
    private final Provider<Converter.Factory> converterFactoryProvider;

    private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

    private final Provider<OkHttpClient> clientProvider;

    public NetworkModule_ProvideLastFmRetrofitFactory(Provider<Converter.Factory> converterFactoryProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<OkHttpClient> clientProvider) {
        this.converterFactoryProvider = converterFactoryProvider;
        this.callAdapterFactoryProvider = callAdapterFactoryProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        return provideInstance(converterFactoryProvider, callAdapterFactoryProvider, clientProvider);
    }

    public static Retrofit provideInstance(Provider<Converter.Factory> converterFactoryProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<OkHttpClient> clientProvider) {
        // The converter, call adapter and client are fetched in that order, once each per call; an
        // exception from any provider prevents provideLastFmRetrofit from being called.
        return proxyProvideLastFmRetrofit(converterFactoryProvider.get(), callAdapterFactoryProvider.get(), clientProvider.get());
    }

    public static NetworkModule_ProvideLastFmRetrofitFactory create(Provider<Converter.Factory> converterFactoryProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<OkHttpClient> clientProvider) {
        return new NetworkModule_ProvideLastFmRetrofitFactory(converterFactoryProvider, callAdapterFactoryProvider, clientProvider);
    }

    public static Retrofit proxyProvideLastFmRetrofit(Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory, OkHttpClient client) {
        // A null result from provideLastFmRetrofit throws NullPointerException with this message
        // instead of entering the graph.
        return Preconditions.<Retrofit>checkNotNull(NetworkModule.provideLastFmRetrofit(converterFactory, callAdapterFactory, client), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies an OkHttpClient by passing an HttpLoggingInterceptor to
 * NetworkModule.provideHttpClient; the interceptor is fetched from the held provider on each
 * get(). The factory keeps only that provider and caches no client, so each get() reaches
 * provideHttpClient again.
 */
package com.welvitia.margicalmusic.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
    /**
     * Held as a Provider so the interceptor is resolved at get() time; whether it is a fresh or a
     * shared instance depends on the binding behind it.
     */
    private final Provider<HttpLoggingInterceptor> httpInterceptorProvider;

    public NetworkModule_ProvideHttpClientFactory(Provider<HttpLoggingInterceptor> httpInterceptorProvider) {
        this.httpInterceptorProvider = httpInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideInstance(httpInterceptorProvider);
    }

    public static OkHttpClient provideInstance(Provider<HttpLoggingInterceptor> httpInterceptorProvider) {
        return proxyProvideHttpClient(httpInterceptorProvider.get());
    }

    public static NetworkModule_ProvideHttpClientFactory create(Provider<HttpLoggingInterceptor> httpInterceptorProvider) {
        return new NetworkModule_ProvideHttpClientFactory(httpInterceptorProvider);
    }

    public static OkHttpClient proxyProvideHttpClient(HttpLoggingInterceptor httpInterceptor) {
        // A null client from provideHttpClient throws NullPointerException with this message.
        return Preconditions.<OkHttpClient>checkNotNull(NetworkModule.provideHttpClient(httpInterceptor), "Cannot return null from a non-@Nullable @Provides method");
    }
}

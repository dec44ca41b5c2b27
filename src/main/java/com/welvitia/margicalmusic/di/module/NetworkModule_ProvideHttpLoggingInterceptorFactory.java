/*
 * Supplies an HttpLoggingInterceptor by calling the static
 * NetworkModule.provideHttpLoggingInterceptor. Having no inputs, the factory is shared through
 * INSTANCE.
 */
package com.welvitia.margicalmusic.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    @Override
    public HttpLoggingInterceptor get() {
        return provideInstance();
    }

    public static HttpLoggingInterceptor provideInstance() {
        return proxyProvideHttpLoggingInterceptor();
    }

    private static final NetworkModule_ProvideHttpLoggingInterceptorFactory INSTANCE = new NetworkModule_ProvideHttpLoggingInterceptorFactory();

    public static NetworkModule_ProvideHttpLoggingInterceptorFactory create() {
        return INSTANCE;
    }

    public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor() {
        // Each get() calls provideHttpLoggingInterceptor anew; a null return throws
        // NullPointerException with the given message rather than being injected.
        return Preconditions.<HttpLoggingInterceptor>checkNotNull(NetworkModule.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies the Retrofit CallAdapter.Factory from the static
 * NetworkModule.provideRxJavaAdapterFactory. With no inputs, one stateless INSTANCE serves every
 * create() call.
 */
package com.welvitia.margicalmusic.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class NetworkModule_ProvideRxJavaAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
    @Override
    public CallAdapter.Factory get() {
        return provideInstance();
    }

    public static CallAdapter.Factory provideInstance() {
        return proxyProvideRxJavaAdapterFactory();
    }

    private static final NetworkModule_ProvideRxJavaAdapterFactoryFactory INSTANCE = new NetworkModule_ProvideRxJavaAdapterFactoryFactory();

    public static NetworkModule_ProvideRxJavaAdapterFactoryFactory create() {
        return INSTANCE;
    }

    public static CallAdapter.Factory proxyProvideRxJavaAdapterFactory() {
        // Nothing is cached: each get() calls provideRxJavaAdapterFactory again, and a null from
        // it throws NullPointerException with this message.
        return Preconditions.<CallAdapter.Factory>checkNotNull(NetworkModule.provideRxJavaAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies a Retrofit Converter.Factory by calling the static
 * NetworkModule.provideGsonConverterFactory. The factory has no fields, so create() hands out the
 * single INSTANCE.
 */
package com.welvitia.margicalmusic.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class NetworkModule_ProvideGsonConverterFactoryFactory implements Factory<Converter.Factory> {

    private static final NetworkModule_ProvideGsonConverterFactoryFactory INSTANCE = new NetworkModule_ProvideGsonConverterFactoryFactory();

    @Override
    public Converter.Factory get() {
        return provideInstance();
    }

    public static Converter.Factory provideInstance() {
        return proxyProvideGsonConverterFactory();
    }

    public static NetworkModule_ProvideGsonConverterFactoryFactory create() {
        return INSTANCE;
    }


    public static Converter.Factory proxyProvideGsonConverterFactory() {
        // Nothing is cached here: each call reaches provideGsonConverterFactory again, and a null
        // return throws NullPointerException with the given message.
        return Preconditions.<Converter.Factory>checkNotNull(NetworkModule.provideGsonConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

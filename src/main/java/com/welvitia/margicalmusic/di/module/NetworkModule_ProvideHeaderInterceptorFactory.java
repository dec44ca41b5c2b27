/*
 * Supplies a HeadInterceptor from the static NetworkModule.provideHeaderInterceptor, which takes
 * no inputs, so the stateless factory is shared through INSTANCE.
 */
package com.welvitia.margicalmusic.di.module;

import com.welvitia.margicalmusic.data.interceptor.HeadInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideHeaderInterceptorFactory implements Factory<HeadInterceptor> {
    @Override
    public HeadInterceptor get() {
        return provideInstance();
    }

    public static HeadInterceptor provideInstance() {
        return proxyProvideHeaderInterceptor();
    }

    private static final NetworkModule_ProvideHeaderInterceptorFactory INSTANCE = new NetworkModule_ProvideHeaderInterceptorFactory();

    public static NetworkModule_ProvideHeaderInterceptorFactory create() {
        return INSTANCE;
    }

    public static HeadInterceptor proxyProvideHeaderInterceptor() {
        // Nothing is cached here: every get() calls provideHeaderInterceptor again, and a null
        // from it throws NullPointerException with this message.
        return Preconditions.<HeadInterceptor>checkNotNull(NetworkModule.provideHeaderInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

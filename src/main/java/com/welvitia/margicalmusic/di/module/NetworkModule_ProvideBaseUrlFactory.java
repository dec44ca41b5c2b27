/*
 * Supplies the String binding for the base URL from the static NetworkModule.provideBaseUrl, which
 * takes no module instance or inputs.
 */
package com.welvitia.margicalmusic.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideBaseUrlFactory implements Factory<String> {
    @Override
    public String get() {
        return provideInstance();
    }

    public static String provideInstance() {
        return proxyProvideBaseUrl();
    }

    /**
     * The factory holds no state, so create() always returns this one shared instance.
     */
    private static final NetworkModule_ProvideBaseUrlFactory INSTANCE = new NetworkModule_ProvideBaseUrlFactory();

    public static NetworkModule_ProvideBaseUrlFactory create() {
        return INSTANCE;
    }

    public static String proxyProvideBaseUrl() {
        // A null from provideBaseUrl throws NullPointerException with the given message.
        return Preconditions.<String>checkNotNull(NetworkModule.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

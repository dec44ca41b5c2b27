/*
 * Supplies the LastFmService binding by taking a Retrofit from the stored provider and passing it
 * to the static NetworkModule.providesLastFmService, which must not return null. The calls chain
 * from get() to provideInstance to proxyProvidesLastFmService. A caller can therefore enter with a
 * factory object, a bare provider or a ready Retrofit and still reach the same null check.
 */
package com.welvitia.margicalmusic.di.module;

import com.welvitia.margicalmusic.data.services.LastFmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesLastFmServiceFactory implements Factory<LastFmService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesLastFmServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LastFmService get() {
    // Nothing is cached on this factory, so each get() asks the provider again and calls the
    // module method again.
    return provideInstance(retrofitProvider);
  }

  public static LastFmService provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyProvidesLastFmService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesLastFmServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesLastFmServiceFactory(retrofitProvider);
  }

  public static LastFmService proxyProvidesLastFmService(Retrofit retrofit) {
    // A null from the module method is turned into a NullPointerException with the message below,
    // so no null service is handed out.
    return Preconditions.checkNotNull(
        NetworkModule.providesLastFmService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

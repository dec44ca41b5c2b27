/*
 * Supplies the FanartService binding by resolving a Retrofit from the stored provider and handing
 * it to the static NetworkModule.provodesFanartService. The chain is get(), then provideInstance,
 * then proxyProvodesFanartService, and it ends in a null check on the service. Callers may enter
 * at any of these three points.
 */
package com.welvitia.margicalmusic.di.module;

import com.welvitia.margicalmusic.data.services.FanartService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvodesFanartServiceFactory implements Factory<FanartService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvodesFanartServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FanartService get() {
    // No service is kept on this factory; every get() resolves Retrofit again and calls the module
    // method again.
    return provideInstance(retrofitProvider);
  }

  public static FanartService provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyProvodesFanartService(retrofitProvider.get());
  }

  public static NetworkModule_ProvodesFanartServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvodesFanartServiceFactory(retrofitProvider);
  }

  public static FanartService proxyProvodesFanartService(Retrofit retrofit) {
    // A null service from the module method ends in a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(
        NetworkModule.provodesFanartService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

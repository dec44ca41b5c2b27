/*
 * Supplies the AudbService binding: a Retrofit is taken from the stored provider and passed to the
 * static NetworkModule.provodesAudbService, whose result must not be null. get() calls
 * provideInstance, which calls proxyProvodesAudbService, and each step unwraps one more layer of
 * input.
 */
package com.welvitia.margicalmusic.di.module;

import com.welvitia.margicalmusic.data.services.AudbService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvodesAudbServiceFactory implements Factory<AudbService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvodesAudbServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AudbService get() {
    // Each call repeats the Retrofit lookup and the module call, because this class stores only
    // the provider and never a built service.
    return provideInstance(retrofitProvider);
  }

  public static AudbService provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyProvodesAudbService(retrofitProvider.get());
  }

  public static NetworkModule_ProvodesAudbServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvodesAudbServiceFactory(retrofitProvider);
  }

  public static AudbService proxyProvodesAudbService(Retrofit retrofit) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        NetworkModule.provodesAudbService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

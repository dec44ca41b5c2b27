/*
 * Dagger factory that builds AppDatabase through RoomDatabaseModule.provideAppDatabase. The
 * constructor and create only store the module and the two providers. get goes through the static
 * provideInstance and proxyProvideAppDatabase, which are public so they can also be called without
 * a factory instance.
 */
package com.welvitia.margicalmusic.di.module;

import android.content.Context;

import com.welvitia.margicalmusic.data.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AppDatabase from a Context and a database name. Every get() resolves both providers and
 * calls provideAppDatabase again. Nothing is cached here, so reuse of one database must be
 * arranged outside this class.
 */
public final class RoomDatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  /**
   * provideAppDatabase is called on this module object, so the factory keeps it for every get.
   */
  private final RoomDatabaseModule module;
  private final Provider<Context> contextProvider;
  private final Provider<String> databaseNameProvider;

  public RoomDatabaseModule_ProvideAppDatabaseFactory(RoomDatabaseModule module,
      Provider<Context> contextProvider, Provider<String> databaseNameProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseNameProvider = databaseNameProvider;
  }

  @Override
  public AppDatabase get() {
    return provideInstance(module, contextProvider, databaseNameProvider);
  }

  public static AppDatabase provideInstance(RoomDatabaseModule module,
      Provider<Context> contextProvider, Provider<String> databaseNameProvider) {
    // Context is resolved before the database name, following Java's left-to-right argument
    // evaluation.
    return proxyProvideAppDatabase(module, contextProvider.get(), databaseNameProvider.get());
  }

  /**
   * Does the same as the constructor and adds no checks, so a null module or provider fails only
   * when get runs.
   */
  public static RoomDatabaseModule_ProvideAppDatabaseFactory create(
      RoomDatabaseModule module, Provider<Context> contextProvider,
      Provider<String> databaseNameProvider) {
    return new RoomDatabaseModule_ProvideAppDatabaseFactory(module, contextProvider, databaseNameProvider);
  }

  /**
   * If provideAppDatabase returns null, a NullPointerException is thrown here.
   */
  public static AppDatabase proxyProvideAppDatabase(RoomDatabaseModule instance, Context context, String databaseName) {
    return Preconditions.checkNotNull(instance.provideAppDatabase(context, databaseName), "Cannot return null from a non-@Nullable @Provides method");
  }
}

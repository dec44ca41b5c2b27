package com.welvitia.margicalmusic.di.module;

import android.content.Context;

import com.welvitia.margicalmusic.data.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AppDatabase from a Context and a database name. Every get() resolves both providers and
 * calls provideStackOverflowDao again. Nothing is cached here, so reuse of one database must be
 * arranged outside this class.
 */
public final class RoomDatabaseModule_ProvideStackOverflowDaoFactory implements Factory<AppDatabase> {
  private final RoomDatabaseModule module;
  private final Provider<Context> contextProvider;
  private final Provider<String> databaseNameProvider;

  public RoomDatabaseModule_ProvideStackOverflowDaoFactory(RoomDatabaseModule module,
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
    return proxyProvideStackOverflowDao(module, contextProvider.get(), databaseNameProvider.get());
  }

  public static RoomDatabaseModule_ProvideStackOverflowDaoFactory create(
      RoomDatabaseModule module, Provider<Context> contextProvider,
      Provider<String> databaseNameProvider) {
    return new RoomDatabaseModule_ProvideStackOverflowDaoFactory(module, contextProvider, databaseNameProvider);
  }

  /**
   * If provideStackOverflowDao returns null, a NullPointerException is thrown here.
   */
  public static AppDatabase proxyProvideStackOverflowDao(RoomDatabaseModule instance, Context context, String databaseName) {
    return Preconditions.checkNotNull(instance.provideStackOverflowDao(context, databaseName), "Cannot return null from a non-@Nullable @Provides method");
  }
}

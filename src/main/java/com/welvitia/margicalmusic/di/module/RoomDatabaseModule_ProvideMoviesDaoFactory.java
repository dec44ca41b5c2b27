/*
 * Dagger factory for MoviesDao. get resolves the AppDatabase provider and passes the database to
 * the module's provideMoviesDao. It does this through public static helpers that also work without
 * a factory instance.
 */
package com.welvitia.margicalmusic.di.module;

import com.welvitia.margicalmusic.data.dao.MoviesDao;
import com.welvitia.margicalmusic.data.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MoviesDao through provideMoviesDao. Each get() asks the AppDatabase provider again
 * and makes a fresh module call; no instance is kept here.
 */
public final class RoomDatabaseModule_ProvideMoviesDaoFactory implements Factory<MoviesDao> {
  /**
   * Held because provideMoviesDao is an instance method, unlike the static NetworkModule ones.
   */
  private final RoomDatabaseModule module;

  /**
   * Resolved on every get, so whether all DAOs come from one shared database depends on how this
   * provider is scoped.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomDatabaseModule_ProvideMoviesDaoFactory(
      RoomDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MoviesDao get() {
    return provideInstance(module, appDatabaseProvider);
  }

  public static MoviesDao provideInstance(
      RoomDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return proxyProvideMoviesDao(module, appDatabaseProvider.get());
  }

  /**
   * Only stores its arguments, so a null module or provider fails only when get runs.
   */
  public static RoomDatabaseModule_ProvideMoviesDaoFactory create(
      RoomDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RoomDatabaseModule_ProvideMoviesDaoFactory(module, appDatabaseProvider);
  }

  /**
   * If provideMoviesDao returns null, a NullPointerException is thrown here with the message
   * below.
   */
  public static MoviesDao proxyProvideMoviesDao(RoomDatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideMoviesDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

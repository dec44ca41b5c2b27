package com.welvitia.margicalmusic.di.module;

import com.welvitia.margicalmusic.data.dao.MoviesDao;
import com.welvitia.margicalmusic.data.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MoviesDao through provideQuestionDao. Each get() asks the AppDatabase provider again
 * and makes a fresh module call; no instance is kept here.
 */
public final class RoomDatabaseModule_ProvideQuestionDaoFactory implements Factory<MoviesDao> {
  /**
   * Held because provideQuestionDao is an instance method, unlike the static NetworkModule ones.
   */
  private final RoomDatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomDatabaseModule_ProvideQuestionDaoFactory(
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
    return proxyProvideQuestionDao(module, appDatabaseProvider.get());
  }

  public static RoomDatabaseModule_ProvideQuestionDaoFactory create(
      RoomDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RoomDatabaseModule_ProvideQuestionDaoFactory(module, appDatabaseProvider);
  }

  /**
   * If provideQuestionDao returns null, a NullPointerException is thrown here with the message
   * below.
   */
  public static MoviesDao proxyProvideQuestionDao(RoomDatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideQuestionDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

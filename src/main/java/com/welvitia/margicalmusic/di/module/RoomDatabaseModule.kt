/*
 * Provides the Room database as a singleton, built from the application Context and a qualified
 * file name, along with the DAO obtained from it.
 */
package com.welvitia.margicalmusic.di.module

import android.content.Context

import androidx.room.Room

import com.welvitia.margicalmusic.data.dao.MoviesDao
import com.welvitia.margicalmusic.data.database.AppDatabase

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class RoomDatabaseModule {

    companion object {
        private const val DATABASE = "database_name"
    }

    @Provides
    @Singleton
    fun provideAppDatabase(context: Context, @Named(DATABASE) databaseName: String): AppDatabase =
        Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            databaseName
        ).build()

    /**
     * Singleton because it comes from the single AppDatabase, so every consumer shares one DAO.
     */
    @Provides
    @Singleton
    fun provideMoviesDao(appDatabase: AppDatabase): MoviesDao = appDatabase.moviesDao()

    /**
     * Unscoped, but returns a constant, so every lookup yields the same file name. The DATABASE
     * qualifier ties it to provideAppDatabase's parameter.
     */
    @Provides
    @Named(DATABASE)
    fun provideDatabaseName() = "upmovies_db"
}

/*
 * Abstract Room database whose only accessor returns the MoviesDao.
 */
package com.welvitia.margicalmusic.data.database

import androidx.room.RoomDatabase

import com.welvitia.margicalmusic.data.dao.MoviesDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun moviesDao(): MoviesDao
}

/*
 * Room DAO interface that declares no queries; AppDatabase hands it out.
 */
package com.welvitia.margicalmusic.data.dao

import androidx.room.Dao

@Dao
interface MoviesDao

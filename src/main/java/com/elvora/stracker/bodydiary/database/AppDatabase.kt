/*
 * Room database for the BMI and weight record tables, with one DAO per table, opened once per
 * process through a double-checked lazy singleton.
 */
package com.elvora.stracker.bodydiary.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import data.dao.BmiDao
import data.dao.WeightDao
import model.BmiRecord
import model.WeightRecord

/**
 * Room checks this version against the file on disk, so changing an entity needs a higher version
 * and a migration or the database fails to open.
 */
@Database(entities = [BmiRecord::class, WeightRecord::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Uses the application context so the shared instance holds no activity, and once this
         * returns the instance has been built.
         */
        fun getInstance(context: Context): AppDatabase? {
            if (instance == null) {
                synchronized(AppDatabase::class) {
                    // Another thread may have built it while this one waited for the lock.
                    instance?.let { return it }
                    instance = Room.databaseBuilder(
                            context.applicationContext,
                            AppDatabase::class.java,
                            "AppDatabase"
                        ).allowMainThreadQueries().build() as AppDatabase
                }
            }
            return instance
        }

    }

    abstract val weightDao: WeightDao

    abstract val bmiDao: BmiDao
}

package com.welrevel.agecalculator.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The app's one database, in the file "AppDatabase" that the Drive backup uploads.
 */
@Database(entities = [AgeModelDb::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun ageModelDao(): AgeModelDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext,
                    AppDatabase::class.java, "AppDatabase").build().also { instance = it }
            }
        }

        /**
         * Closes the open database, so its files can be replaced; the next getDatabase reopens it.
         */
        fun closeDatabase() {
            synchronized(this) {
                instance?.close()
                instance = null
            }
        }
    }
}

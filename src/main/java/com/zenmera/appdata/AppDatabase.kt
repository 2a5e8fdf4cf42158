/*
 * Room database over the Quote table at schema version 3, upgraded from versions 1 and 2 by
 * automatic migrations. One instance is built on first access.
 */
package com.zenmera.appdata

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zenmera.AppContext
import dao.QuoteDao

@Database(entities = [Quote::class], version = 3, autoMigrations = [AutoMigration(from = 1, to = 2), AutoMigration(from = 2, to = 3)], exportSchema = true)
abstract class AppDatabase : RoomDatabase() {

    abstract fun dao(): QuoteDao

    companion object {
        /**
         * Built lazily so AppContext.appContext is read only after onCreate has set it; reading it
         * earlier throws.
         */
        val database = lazy {
            Room.databaseBuilder(
                AppContext.appContext,
                AppDatabase::class.java, "appdata.db"
            )
                .build()
        }
    }
}

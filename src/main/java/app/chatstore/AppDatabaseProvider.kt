/*
 * Hands out the shared AllStatusDB Room database, building it only while AppDatabase.instance is
 * null, with the settings AllChatsRepository uses.
 */
package app.chatstore

import android.content.Context
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover.roomdb.AppDatabase
import androidx.room.Room

class AppDatabaseProvider(context: Context) {
    private val database: AppDatabase?
    val Database: AppDatabase?
        get() = database

    init {
        if (AppDatabase.instance == null) {
            val builder =
                Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "AllStatusDB"
                )
            builder.allowMainThreadQueries()
            // Without a migration for a new schema version, Room drops and recreates the tables,
            // losing stored data.
            builder.fallbackToDestructiveMigration()
            AppDatabase.instance = builder.build() as AppDatabase
        }
        database = AppDatabase.instance
    }
}

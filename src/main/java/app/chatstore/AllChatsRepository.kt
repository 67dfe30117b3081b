/*
 * Opens the shared AllStatusDB Room database on first use and inserts chat rows into it.
 */
package app.chatstore

import android.content.Context
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover.roomdb.AppDatabase
import androidx.room.Room

class AllChatsRepository(context: Context) {
    val database: AppDatabase?

    init {
        // Builds the database only when none is stored yet, so later repositories and
        // AppDatabaseProvider reuse it.
        if (AppDatabase.instance == null) {
            val builder =
                Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "AllStatusDB"
                )
            builder.allowMainThreadQueries()
            // Without a migration for a new schema version, the tables are dropped and recreated,
            // losing stored rows.
            builder.fallbackToDestructiveMigration()
            AppDatabase.instance = builder.build() as AppDatabase
        }
        database = AppDatabase.instance
    }

    fun insert(allChats: AllChats?) {
        // A failing insert, including a null database or DAO, is printed and swallowed.
        try {
            database!!.getChatDao()!!.insertChats(allChats)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }
}

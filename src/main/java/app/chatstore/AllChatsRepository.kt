package app.chatstore

import android.content.Context
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover.roomdb.AppDatabase
import com.google.android.gms.internal.measurement.c1_2

class AllChatsRepository(context: Context) {
    val database: AppDatabase?

    init {
        // Same shared-instance check as the provider; whichever runs first builds the database.
        if (AppDatabase.instance == null) {
            val builder =
                c1_2.u(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "AllStatusDB"
                )
            builder.allowMainThreadQueries = true
            builder.requireMigration = false
            builder.allowDestructiveMigrationOnDowngrade = true
            AppDatabase.instance = builder.build() as AppDatabase
        }
        database = AppDatabase.instance
    }

    fun insert(allChats: AllChats?) {
        // A failing insert is only printed; a null database or DAO also ends here as a
        // NullPointerException.
        try {
            database!!.allChatsDao()!!.insertChats(allChats)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }
}

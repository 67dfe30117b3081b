/*
 * Room generates the implementation of this class and its two DAO getters. instance is Volatile so
 * a database set on one thread is seen by every other; it is null until assigned.
 */
package com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover.roomdb

import androidx.room.Database
import app.chatstore.AllChats
import app.chatstore.AllChatsDao
import app.chatstore.AllUsersDao
import app.chatstore.AllUsersEntity
import androidx.room.RoomDatabase

/**
 * The message log: the senders and their messages. AppDatabase_Impl creates and validates the
 * schema of version 2.
 */
@Database(entities = [AllUsersEntity::class, AllChats::class], version = 2, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getUserDao(): AllUsersDao?

    abstract fun getChatDao(): AllChatsDao?

    companion object {
        /** The one database that every provider and repository shares. */
        @Volatile
        var instance: AppDatabase? = null
    }
}

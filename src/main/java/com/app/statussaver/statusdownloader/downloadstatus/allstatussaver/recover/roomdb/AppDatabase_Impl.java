/*
 * Implements the Room database for two tables, a users table and a chats table whose userID
 * references the users' userId with ON DELETE CASCADE. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, drops, validates and opens the schema. Each time the database opens, the
 * delegate turns on foreign keys and starts the invalidation tracker, which watches the same two
 * tables. The DAO getters build their implementations lazily under the instance lock and keep them
 * in volatile fields. clearAllTables empties both tables in one transaction.
 */
package com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover.roomdb;

import android.content.Context;

import app.chatstore.AllChatsDao;
import app.chatstore.AllChatsDaoImpl;
import app.chatstore.AllUsersDao;
import app.chatstore.AllUsersDaoImpl;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.util.DBUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import androidx.room.migration.AutoMigrationSpec;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {

    // Written once under synchronized(this) and read without the lock; volatile lets other threads
    // see the finished object on that unlocked read.
    public volatile AllChatsDaoImpl chatDao;

    public volatile AllUsersDaoImpl userDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so both maps stay empty and the tracker watches
        // only the two named tables.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"AllUsersEntity", "AllChats"});
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built with schema version 2. The first string passed after it equals the
        // identity_hash that createAllTables writes into room_master_table.
        RoomOpenHelper openHelperDelegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `AllUsersEntity` (`userName` TEXT, `timestamp` INTEGER, `userPicture` TEXT, `WAType` TEXT, `isSelected` INTEGER, `userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // AllUsersEntity is created first because AllChats references it. Deleting a user
                // also deletes its chats, but SQLite applies this only while foreign_keys is on,
                // which onOpen sets.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AllChats` (`userID` INTEGER, `messages` TEXT, `timestamp` INTEGER, `type` TEXT, `readCount` INTEGER, `isSelected` INTEGER, `messageID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`userID`) REFERENCES `AllUsersEntity`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one row with the schema hash,
                // even when this runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4bf0375daed0dad4d67855bb9641cb1f')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `AllUsersEntity`");
                db.execSQL("DROP TABLE IF EXISTS `AllChats`");
                List callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (int i = 0, size = callbacks.size(); i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {}

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                List callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (int i = 0, size = callbacks.size(); i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                AppDatabase_Impl.this.mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (int i = 0, size = callbacks.size(); i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes any FTS sync triggers before a migration changes the tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The expected columns: the boolean marks NOT NULL and the following number gives
                // the primary key position. Only userId is NOT NULL, at position 1.
                final HashMap<String, TableInfo.Column> _columnsAllUsersEntity = new HashMap<String, TableInfo.Column>(6);
                _columnsAllUsersEntity.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
                _columnsAllUsersEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, 1));
                _columnsAllUsersEntity.put("userPicture", new TableInfo.Column("userPicture", "TEXT", false, 0, null, 1));
                _columnsAllUsersEntity.put("WAType", new TableInfo.Column("WAType", "TEXT", false, 0, null, 1));
                _columnsAllUsersEntity.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0, null, 1));
                _columnsAllUsersEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAllUsersEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet _indicesAllUsersEntity = new HashSet<>(0);
                final TableInfo _infoAllUsersEntity = new TableInfo("AllUsersEntity", _columnsAllUsersEntity, _foreignKeysAllUsersEntity, _indicesAllUsersEntity);
                // Reads the table as it is on disk. Any difference in columns, foreign keys or
                // indices fails validation, with both descriptions in the message, and AllChats is
                // then never checked.
                final TableInfo _existingAllUsersEntity = TableInfo.read(db, "AllUsersEntity");
                if (!_infoAllUsersEntity.equals(_existingAllUsersEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "AllUsersEntity(com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover.roomdb.AllUsersEntity).\n"
                            + " Expected:\n" + _infoAllUsersEntity + "\n"
                            + " Found:\n" + _existingAllUsersEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsAllChats = new HashMap<String, TableInfo.Column>(7);
                _columnsAllChats.put("userID", new TableInfo.Column("userID", "INTEGER", false, 0, null, 1));
                _columnsAllChats.put("messages", new TableInfo.Column("messages", "TEXT", false, 0, null, 1));
                _columnsAllChats.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, 1));
                _columnsAllChats.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsAllChats.put("readCount", new TableInfo.Column("readCount", "INTEGER", false, 0, null, 1));
                _columnsAllChats.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0, null, 1));
                _columnsAllChats.put("messageID", new TableInfo.Column("messageID", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAllChats = new HashSet<TableInfo.ForeignKey>(1);
                // The arguments are the referenced table, then ON DELETE CASCADE, then ON UPDATE
                // NO ACTION, then the local and referenced columns. They match the CREATE TABLE
                // for AllChats.
                _foreignKeysAllChats.add(new TableInfo.ForeignKey("AllUsersEntity", "CASCADE", "NO ACTION",Arrays.asList("userID"), Arrays.asList("userId")));
                final HashSet _indicesAllChats = new HashSet<>(0);
                final TableInfo _infoAllChats = new TableInfo("AllChats", _columnsAllChats, _foreignKeysAllChats, _indicesAllChats);
                final TableInfo _existingAllChats = TableInfo.read(db, "AllChats");
                if (!_infoAllChats.equals(_existingAllChats)) {
                    return new RoomOpenHelper.ValidationResult(false, "AllChats(com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover.roomdb.AllChats).\n"
                            + " Expected:\n" + _infoAllChats + "\n"
                            + " Found:\n" + _existingAllChats);
                }
                // Reached only when both tables match their expected schema.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4bf0375daed0dad4d67855bb9641cb1f", "e7988165c7a17c2ec3f00e94e11ec78a");
        // The sqlite helper comes from the configured factory, with the RoomOpenHelper as its
        // callback. This is how the delegate methods above run when the database is first created
        // or opened.
        final Context context = configuration.context;
        final String name = configuration.name;
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(name).callback(openHelperDelegate).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final void clearAllTables() {
        // The bulk delete is rejected on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The chats go first, since they reference the users.
            _db.execSQL("DELETE FROM `AllChats`");
            _db.execSQL("DELETE FROM `AllUsersEntity`");
            // If either DELETE throws, this call is skipped and endTransaction rolls back both
            // deletes.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so this list and the required spec set below are
        // both empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, meaning neither needs a type converter.
        final HashMap<Class<?>, List<Class<?>>> _helper = new HashMap<Class<?>, List<Class<?>>>();
        _helper.put(AllUsersDao.class, Collections.<Class<?>>emptyList());
        _helper.put(AllChatsDao.class, Collections.<Class<?>>emptyList());
        return _helper;
    }

    @Override
    public final AllUsersDao getUserDao() {
        // Double-checked creation: the first call builds AllUsersDaoImpl on this database under
        // the lock, and later calls return that same instance without locking. The null check
        // inside the block stops two threads from each building one.
        if (userDao != null) {
            return userDao;
        } else {
            synchronized(this) {
                if(userDao == null) {
                    userDao = new AllUsersDaoImpl(this);
                }
                return userDao;
            }
        }
    }

    @Override
    public final AllChatsDao getChatDao() {
        // Uses the same lazy, locked creation as getUserDao, storing the result in chatDao.
        if (chatDao != null) {
            return chatDao;
        } else {
            synchronized(this) {
                if(chatDao == null) {
                    chatDao = new AllChatsDaoImpl(this);
                }
                return chatDao;
            }
        }
    }
}

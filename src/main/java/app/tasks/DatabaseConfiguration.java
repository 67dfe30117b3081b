package app.tasks;

import android.content.Context;

import sqlite.SupportOpenHelper;

/**
 * Room's DatabaseConfiguration under the short names the database code reads: a is the context, b
 * the database name and c the open helper factory.
 */
public final class DatabaseConfiguration {
    public final Context a;

    public final String b;

    public final SupportOpenHelper.Factory c;

    /** The configuration itself, which RoomOpenHelper is given. */
    public final androidx.room.DatabaseConfiguration configuration;

    DatabaseConfiguration(androidx.room.DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = configuration.context;
        this.b = configuration.name;
        this.c = new SupportOpenHelper.Factory(configuration.sqliteOpenHelperFactory);
    }
}

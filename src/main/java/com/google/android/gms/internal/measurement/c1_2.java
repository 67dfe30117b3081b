package com.google.android.gms.internal.measurement;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Room's databaseBuilder under the short name the database holders call. The builder's flags are
 * fields here, and build() hands them on to Room's builder. o is the null check ObjectKey calls.
 */
public final class c1_2 {
    private c1_2() {
    }

    /** Returns obj, or throws NullPointerException when it is null. */
    public static <T> T o(T obj) {
        return java.util.Objects.requireNonNull(obj);
    }

    public static <T extends RoomDatabase> Builder<T> u(Context context, Class<T> klass, String name) {
        return new Builder<>(Room.databaseBuilder(context, klass, name));
    }

    public static final class Builder<T extends RoomDatabase> {
        private final RoomDatabase.Builder<T> builder;

        public boolean allowMainThreadQueries;

        public boolean requireMigration = true;

        public boolean allowDestructiveMigrationOnDowngrade;

        Builder(RoomDatabase.Builder<T> builder) {
            this.builder = builder;
        }

        public T build() {
            if (allowMainThreadQueries) {
                builder.allowMainThreadQueries();
            }
            if (!requireMigration) {
                // Recreates the tables whenever no migration is given, on upgrade and downgrade.
                builder.fallbackToDestructiveMigration();
            } else if (allowDestructiveMigrationOnDowngrade) {
                builder.fallbackToDestructiveMigrationOnDowngrade();
            }
            return builder.build();
        }
    }
}

/*
 * Supplies the SQL for a shared statement that deletes the AllUsersEntity rows matching a user
 * name (argument 1) and a type (argument 2) with LIKE.
 */
package app.chatstore;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AllUsersDeleteByNameQuery extends SharedSQLiteStatement {
    public AllUsersDeleteByNameQuery(@NonNull RoomDatabase __db) {
        super(__db);
    }

    @Override
    @NonNull
    public final String createQuery() {
        final String query = "DELETE FROM AllUsersEntity WHERE userName LIKE ? and WAType LIKE ? ";
        return query;
    }
}

/*
 * Supplies the SQL for a shared statement that deletes the AllUsersEntity rows whose userId
 * matches its one bound argument.
 */
package app.chatstore;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AllUsersDeleteByIdQuery extends SharedSQLiteStatement {
    public AllUsersDeleteByIdQuery(@NonNull RoomDatabase __db) {
        super(__db);
    }

    @Override
    @NonNull
    public final String createQuery() {
        final String query = "DELETE FROM AllUsersEntity WHERE userId Like?";
        return query;
    }
}

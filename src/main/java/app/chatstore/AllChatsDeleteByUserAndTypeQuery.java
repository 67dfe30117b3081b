/*
 * Supplies the SQL for a shared statement that deletes the AllChats rows matching a user id
 * (argument 1) and a type (argument 2) with LIKE.
 */
package app.chatstore;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AllChatsDeleteByUserAndTypeQuery extends SharedSQLiteStatement {
    public AllChatsDeleteByUserAndTypeQuery(@NonNull RoomDatabase __db) {
        super(__db);
    }

    @Override
    @NonNull
    public final String createQuery() {
        final String query = "DELETE FROM AllChats WHERE userID LIKE ? and type LIKE ?";
        return query;
    }
}

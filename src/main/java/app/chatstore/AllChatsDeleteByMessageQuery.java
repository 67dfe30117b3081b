/*
 * Supplies the SQL for a shared statement that deletes the AllChats rows whose messageID matches
 * its one bound argument.
 */
package app.chatstore;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AllChatsDeleteByMessageQuery extends SharedSQLiteStatement {
    public AllChatsDeleteByMessageQuery(@NonNull RoomDatabase __db) {
        super(__db);
    }

    @Override
    @NonNull
    public final String createQuery() {
        final String query = "DELETE FROM AllChats WHERE messageID Like?";
        return query;
    }
}

/*
 * Supplies the SQL of the shared statement run by AllUsersDaoImpl.setSelected: argument 1 becomes
 * the timestamp of the AllUsersEntity row whose userId equals argument 2.
 */
package app.chatstore;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AllUsersUpdateTimestampQuery extends SharedSQLiteStatement {
    public AllUsersUpdateTimestampQuery(@NonNull RoomDatabase __db) {
        super(__db);
    }

    @Override
    @NonNull
    public final String createQuery() {
        final String query = "update AllUsersEntity set timestamp =? where userId=?";
        return query;
    }
}

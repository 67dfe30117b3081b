/*
 * Supplies the SQL of the shared statement run by AllChatsDaoImpl.deleteChat: argument 1 becomes
 * readCount for every AllChats row whose userID matches argument 2.
 */
package app.chatstore;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AllChatsUpdateReadCountQuery extends SharedSQLiteStatement {
    public AllChatsUpdateReadCountQuery(@NonNull RoomDatabase __db) {
        super(__db);
    }

    @Override
    @NonNull
    public final String createQuery() {
        final String query = "UPDATE AllChats set readCount=? Where userID Like ?";
        return query;
    }
}

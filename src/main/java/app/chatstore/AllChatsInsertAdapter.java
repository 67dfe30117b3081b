/*
 * Maps one AllChats object onto the seven placeholders of an INSERT OR ABORT statement, which
 * EntityInsertionAdapter compiles from createQuery and runs for each entity passed to insert.
 */
package app.chatstore;

import androidx.annotation.NonNull;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AllChatsInsertAdapter extends EntityInsertionAdapter {
    public AllChatsInsertAdapter(
            @NonNull RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // nullif(?, 0) stores NULL in messageID when position is 0; any other position, such as
        // 12, is inserted as that id.
        return "INSERT OR ABORT INTO `AllChats` (`userID`,`messages`,`timestamp`,`type`,`readCount`,`isSelected`,`messageID`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement,
                                @NonNull Object entity) {
        // Binding indices 1 to 7 must follow the column order in createQuery().
        AllChats value = (AllChats) entity;
        if (value.userID == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, value.userID);
        }
        if (value.messages == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.messages);
        }
        if (value.timestamp == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, value.timestamp);
        }
        if (value.type == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.type);
        }
        // A Boolean is stored as 1 or 0, so true binds 1, and a null one stays NULL;
        // AllChatsQueryCallable reverses this mapping.
        final Integer _tmp = value.readCount == null ? null : (value.readCount ? 1 : 0);
        if (_tmp == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, _tmp);
        }
        final Integer _tmp_1 = value.isSelected == null ? null : (value.isSelected ? 1 : 0);
        if (_tmp_1 == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, _tmp_1);
        }
        // position is bound with no null check; a value of 0 turns into NULL through the nullif in
        // createQuery.
        statement.bindLong(7, value.position);
    }
}

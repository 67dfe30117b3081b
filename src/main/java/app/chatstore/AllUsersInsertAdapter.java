/*
 * Maps one AllUsersEntity onto the six placeholders of an INSERT OR REPLACE statement, which
 * EntityInsertionAdapter compiles from createQuery and runs for each entity passed to insert.
 */
package app.chatstore;

import androidx.annotation.NonNull;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AllUsersInsertAdapter extends EntityInsertionAdapter {
    public AllUsersInsertAdapter(
            @NonNull RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // nullif(?, 0) stores NULL in userId when position is 0; any other position, such as 9, is
        // written as that id, and OR REPLACE replaces any row it conflicts with.
        return "INSERT OR REPLACE INTO `AllUsersEntity` (`userName`,`timestamp`,`userPicture`,`WAType`,`isSelected`,`userId`) VALUES (?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement,
                                @NonNull Object entity) {
        // Binding indices 1 to 6 must follow the column order in createQuery().
        AllUsersEntity value = (AllUsersEntity) entity;
        if (value.userName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.userName);
        }
        if (value.timestamp == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, value.timestamp);
        }
        if (value.userPicture == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.userPicture);
        }
        if (value.WAType == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.WAType);
        }
        // isSelected is stored as 1, 0 or NULL, the form AllUsersQueryCallable reads back.
        final Integer _tmp = value.isSelected == null ? null : (value.isSelected ? 1 : 0);
        if (_tmp == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, _tmp);
        }
        // position is bound without a null check; a value of 0 becomes NULL through the nullif in
        // createQuery.
        statement.bindLong(6, value.position);
    }
}

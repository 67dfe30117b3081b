package app.chatstore;

import androidx.annotation.NonNull;

import app.tasks.e_2;
import app.tasks.p;

import y1.f;

public final class AllChatsInsertAdapter extends e_2 {
    public AllChatsInsertAdapter(
            @NonNull p database) {
        super(database);
    }

    @Override
    @NonNull
    public final String c() {
        // OR ABORT makes a conflicting insert fail instead of replacing the row. nullif turns a
        // position of 0 into NULL for messageID.
        return "INSERT OR ABORT INTO `AllChats` (`userID`,`messages`,`timestamp`,`type`,`readCount`,`isSelected`,`messageID`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void e(@NonNull f statement,
                                @NonNull Object entity) {
        // Binding indices 1 to 7 must follow the column order in c().
        AllChats value = (AllChats) entity;
        if (value.userID == null) {
            statement.w(1);
        } else {
            statement.H(1, value.userID);
        }
        if (value.messages == null) {
            statement.w(2);
        } else {
            statement.m(2, value.messages);
        }
        if (value.timestamp == null) {
            statement.w(3);
        } else {
            statement.H(3, value.timestamp);
        }
        if (value.type == null) {
            statement.w(4);
        } else {
            statement.m(4, value.type);
        }
        // Booleans are stored as 1 or 0, and null stays NULL.
        final Integer _tmp = value.readCount == null ? null : (value.readCount ? 1 : 0);
        if (_tmp == null) {
            statement.w(5);
        } else {
            statement.H(5, _tmp);
        }
        final Integer _tmp_1 = value.isSelected == null ? null : (value.isSelected ? 1 : 0);
        if (_tmp_1 == null) {
            statement.w(6);
        } else {
            statement.H(6, _tmp_1);
        }
        // position is bound without a null check.
        statement.H(7, value.position);
    }
}

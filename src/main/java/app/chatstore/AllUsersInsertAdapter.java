package app.chatstore;

import androidx.annotation.NonNull;

import app.tasks.e_2;
import app.tasks.p;

import y1.f;

public final class AllUsersInsertAdapter extends e_2 {
    public AllUsersInsertAdapter(
            @NonNull p database) {
        super(database);
    }

    @Override
    @NonNull
    public final String c() {
        // OR REPLACE swaps in the new row on a conflict instead of failing, unlike
        // AllChatsInsertAdapter. nullif turns a position of 0 into NULL for userId.
        return "INSERT OR REPLACE INTO `AllUsersEntity` (`userName`,`timestamp`,`userPicture`,`WAType`,`isSelected`,`userId`) VALUES (?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void e(@NonNull f statement,
                                @NonNull Object entity) {
        // Binding indices 1 to 6 must follow the column order in c().
        AllUsersEntity value = (AllUsersEntity) entity;
        if (value.userName == null) {
            statement.w(1);
        } else {
            statement.m(1, value.userName);
        }
        if (value.timestamp == null) {
            statement.w(2);
        } else {
            statement.H(2, value.timestamp);
        }
        if (value.userPicture == null) {
            statement.w(3);
        } else {
            statement.m(3, value.userPicture);
        }
        if (value.WAType == null) {
            statement.w(4);
        } else {
            statement.m(4, value.WAType);
        }
        // Stored as 1 or 0, and null stays NULL.
        final Integer _tmp = value.isSelected == null ? null : (value.isSelected ? 1 : 0);
        if (_tmp == null) {
            statement.w(5);
        } else {
            statement.H(5, _tmp);
        }
        // position is bound without a null check.
        statement.H(6, value.position);
    }
}

package app.chatstore;

import androidx.annotation.NonNull;

import app.tasks.p;
import app.tasks.v_2;

public final class AllUsersUpdateTimestampQuery extends v_2 {
    public AllUsersUpdateTimestampQuery(@NonNull p __db) {
        super(__db);
    }

    @Override
    @NonNull
    public final String c() {
        // userId is matched with = here, while the other AllUsersEntity queries use LIKE.
        final String query = "update AllUsersEntity set timestamp =? where userId=?";
        return query;
    }
}

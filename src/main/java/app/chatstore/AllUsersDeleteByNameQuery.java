package app.chatstore;

import androidx.annotation.NonNull;

import app.tasks.p;
import app.tasks.v_2;

public final class AllUsersDeleteByNameQuery extends v_2 {
    public AllUsersDeleteByNameQuery(@NonNull p __db) {
        super(__db);
    }

    @Override
    @NonNull
    public final String c() {
        // Both arguments are LIKE patterns, so % or _ in a name widens what is deleted.
        final String query = "DELETE FROM AllUsersEntity WHERE userName LIKE ? and WAType LIKE ? ";
        return query;
    }
}

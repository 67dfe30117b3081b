package app.chatstore;

import androidx.annotation.NonNull;

import app.tasks.p;
import app.tasks.v_2;

public final class AllUsersDeleteByIdQuery extends v_2 {
    public AllUsersDeleteByIdQuery(@NonNull p __db) {
        super(__db);
    }

    @Override
    @NonNull
    public final String c() {
        // userId is matched with LIKE, not =.
        final String query = "DELETE FROM AllUsersEntity WHERE userId Like?";
        return query;
    }
}

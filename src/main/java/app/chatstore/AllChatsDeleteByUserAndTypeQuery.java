package app.chatstore;

import androidx.annotation.NonNull;

import app.tasks.p;
import app.tasks.v_2;

public final class AllChatsDeleteByUserAndTypeQuery extends v_2 {
    public AllChatsDeleteByUserAndTypeQuery(@NonNull p __db) {
        super(__db);
    }

    @Override
    @NonNull
    public final String c() {
        // Both arguments are LIKE patterns, so % or _ in either one widens what is deleted.
        final String query = "DELETE FROM AllChats WHERE userID LIKE ? and type LIKE ?";
        return query;
    }
}

package app.chatstore;

import androidx.annotation.NonNull;

import app.tasks.p;
import app.tasks.v_2;

public final class AllChatsDeleteByMessageQuery extends v_2 {
    public AllChatsDeleteByMessageQuery(@NonNull p __db) {
        super(__db);
    }

    @Override
    @NonNull
    public final String c() {
        // messageID is matched with LIKE, not =.
        final String query = "DELETE FROM AllChats WHERE messageID Like?";
        return query;
    }
}

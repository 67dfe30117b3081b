package dbutil;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Room's DBUtil under the name the database code calls. */
public final class RoomDbUtil {
    private RoomDbUtil() {
    }

    /** Drops the FTS sync triggers before a migration, as Room's onPreMigrate does. */
    public static void prepareForMigration(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }
}

package k2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.tasks.r_2;

/**
 * Library calls under the merged short name the callers use: Room's DBUtil.query (the DAO code)
 * and Kotlin's addSuppressed (AppUtils).
 */
public final class q0_2 {
    private q0_2() {
    }

    public static Cursor H(RoomDatabase db, r_2 statement) {
        return DBUtil.query(db, statement.query, false, null);
    }

    public static void f(Throwable exception, Throwable suppressed) {
        kotlin.ExceptionsKt.addSuppressed(exception, suppressed);
    }
}

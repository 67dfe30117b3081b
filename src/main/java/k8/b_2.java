package k8;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Room's CursorUtil under the short name the query callables call. */
public final class b_2 {
    private b_2() {
    }

    public static int m(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}

package app.tasks;

import androidx.room.RoomSQLiteQuery;

/** Room's pooled RoomSQLiteQuery under the short names the DAO code calls. */
public final class r_2 {
    public final RoomSQLiteQuery query;

    private r_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static r_2 e(int argCount, String sql) {
        return new r_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void H(int index, long value) {
        query.bindLong(index, value);
    }

    public void m(int index, String value) {
        query.bindString(index, value);
    }

    public void w(int index) {
        query.bindNull(index);
    }

    public void h() {
        query.release();
    }
}

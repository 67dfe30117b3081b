package y1;

import androidx.sqlite.db.SupportSQLiteStatement;

/** A SupportSQLiteStatement under the short names the DAO code calls. */
public final class f {
    public final SupportSQLiteStatement statement;

    public f(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void H(int index, long value) {
        statement.bindLong(index, value);
    }

    public void m(int index, String value) {
        statement.bindString(index, value);
    }

    public void w(int index) {
        statement.bindNull(index);
    }

    public int p() {
        return statement.executeUpdateDelete();
    }
}

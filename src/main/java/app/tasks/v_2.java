package app.tasks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import y1.f;

/** Room's SharedSQLiteStatement under the short names the update and delete queries use. */
public abstract class v_2 extends SharedSQLiteStatement {
    public v_2(RoomDatabase database) {
        super(database);
    }

    /** The SQL of the shared statement. */
    public abstract String c();

    @Override
    protected final String createQuery() {
        return c();
    }

    public final f a() {
        return new f(acquire());
    }

    public final void d(f statement) {
        release(statement.statement);
    }
}

package app.tasks;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import y1.f;

/** Room's EntityInsertionAdapter under the short names the insert adapters use. */
public abstract class e_2 extends EntityInsertionAdapter<Object> {
    public e_2(RoomDatabase database) {
        super(database);
    }

    /** The INSERT statement. */
    public abstract String c();

    /** Binds one entity's columns to the statement. */
    public abstract void e(f statement, Object entity);

    @Override
    protected final String createQuery() {
        return c();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object entity) {
        e(new f(statement), entity);
    }

    public final void g(Object[] entities) {
        insert(entities);
    }
}

package app.tasks;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;

import java.util.List;

/**
 * Room's RoomDatabase under the short names the generated DAO and database code calls. Each member
 * hands on to Room's own method.
 */
public abstract class p extends RoomDatabase {

    /** The callbacks registered on the builder: the same list Room keeps as mCallbacks. */
    protected List<RoomDatabase.Callback> g;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        g = mCallbacks;
    }

    public final void b() {
        assertNotSuspendingTransaction();
    }

    public final void c() {
        beginTransaction();
    }

    public final void p() {
        setTransactionSuccessful();
    }

    public final void f() {
        endTransaction();
    }
}

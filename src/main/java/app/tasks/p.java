package app.tasks;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sqlite.SupportOpenHelper;

/**
 * Room's RoomDatabase under the short names the generated DAO and database code calls. Each member
 * hands on to Room's own method.
 */
public abstract class p extends RoomDatabase {

    /** The callbacks registered on the builder: the same list Room keeps as mCallbacks. */
    protected List<RoomDatabase.Callback> g;

    /** Room's invalidation tracker: the one createInvalidationTracker made. */
    public final InvalidationTracker e;

    protected p() {
        e = (InvalidationTracker) getInvalidationTracker();
    }

    @Override
    protected abstract InvalidationTracker createInvalidationTracker();

    public abstract SupportOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(
            androidx.room.DatabaseConfiguration configuration) {
        return createOpenHelper(new DatabaseConfiguration(configuration)).helper;
    }

    @Override
    public void init(androidx.room.DatabaseConfiguration configuration) {
        super.init(configuration);
        g = mCallbacks;
    }

    /** getAutoMigrations */
    public abstract List g(LinkedHashMap map);

    /** getRequiredAutoMigrationSpecs */
    public abstract Set<Class<Object>> i();

    /** getRequiredTypeConverters */
    public abstract Map<Class<?>, List<Class<?>>> j();

    @Override
    @SuppressWarnings("unchecked")
    public final List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return g(new LinkedHashMap<>(autoMigrationSpecs));
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return (Set) i();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return j();
    }

    /** internalInitInvalidationTracker */
    public final void m(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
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

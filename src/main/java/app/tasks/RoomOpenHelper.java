package app.tasks;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room's RoomOpenHelper under the short names the database code uses; its Delegate's methods a to g
 * are Room's delegate callbacks.
 */
public class RoomOpenHelper extends androidx.room.RoomOpenHelper {
    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash,
            String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }

    public abstract static class Delegate extends androidx.room.RoomOpenHelper.Delegate {
        public Delegate(int version) {
            super(version);
        }

        /** createAllTables */
        public abstract void a(SupportSQLiteDatabase db);

        /** dropAllTables */
        public abstract void b(SupportSQLiteDatabase db);

        /** onCreate */
        public abstract void c(SupportSQLiteDatabase db);

        /** onOpen */
        public abstract void d(SupportSQLiteDatabase db);

        /** onPostMigrate, which needs no database */
        public abstract void e();

        /** onPreMigrate */
        public abstract void f(SupportSQLiteDatabase db);

        /** onValidateSchema */
        public abstract ValidationResult g(SupportSQLiteDatabase db);

        @Override
        protected final void createAllTables(SupportSQLiteDatabase db) {
            a(db);
        }

        @Override
        protected final void dropAllTables(SupportSQLiteDatabase db) {
            b(db);
        }

        @Override
        protected final void onCreate(SupportSQLiteDatabase db) {
            c(db);
        }

        @Override
        protected final void onOpen(SupportSQLiteDatabase db) {
            d(db);
        }

        @Override
        protected final void onPostMigrate(SupportSQLiteDatabase db) {
            e();
        }

        @Override
        protected final void onPreMigrate(SupportSQLiteDatabase db) {
            f(db);
        }

        @Override
        protected final androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(
                SupportSQLiteDatabase db) {
            return g(db);
        }
    }

    /** Room's ValidationResult, with the message first. */
    public static class ValidationResult extends androidx.room.RoomOpenHelper.ValidationResult {
        public ValidationResult(String expectedFoundMsg, boolean isValid) {
            super(isValid, expectedFoundMsg);
        }
    }
}

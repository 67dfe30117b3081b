package sqlite;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * SQLite's SupportSQLiteOpenHelper under the short names the database code uses: it holds the
 * helper that the factory made, which Room is handed.
 */
public final class SupportOpenHelper {
    public final SupportSQLiteOpenHelper helper;

    SupportOpenHelper(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /** SupportSQLiteOpenHelper.Configuration, built with its builder. */
    public static final class OpenHelperConfiguration {
        public final SupportSQLiteOpenHelper.Configuration configuration;

        /**
         * sqlite 2.2.0 has no switch for allowDataLossOnRecovery; it always behaves as false, the
         * value the database code passes.
         */
        public OpenHelperConfiguration(Context context, String name,
                SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory,
                boolean allowDataLossOnRecovery) {
            this.configuration = SupportSQLiteOpenHelper.Configuration.builder(context)
                    .name(name)
                    .callback(callback)
                    .noBackupDirectory(useNoBackupDirectory)
                    .build();
        }
    }

    /** SupportSQLiteOpenHelper.Factory: b is create. */
    public static final class Factory {
        private final SupportSQLiteOpenHelper.Factory factory;

        public Factory(SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        public SupportOpenHelper b(OpenHelperConfiguration configuration) {
            return new SupportOpenHelper(factory.create(configuration.configuration));
        }
    }
}

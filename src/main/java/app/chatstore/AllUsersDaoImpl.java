/*
 * Reads and writes the AllUsersEntity table through one Room database. Blocking lookups bind name
 * and type, read the first cursor row, and free both cursor and statement in finally. getUsers
 * instead hands its statement to AllUsersQueryCallable, which the invalidation tracker reruns when
 * the table changes. Inserts and the timestamp update each run in a transaction that commits only
 * if the statement completes.
 */
package app.chatstore;

import android.database.Cursor;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AllUsersDaoImpl implements AllUsersDao {

    /**
     * AllUsersQueryCallable runs its query through this field.
     */
    public final RoomDatabase __db;

    public final AllUsersInsertAdapter __insertAdapterOfAllUserEntity;

    public final AllUsersUpdateTimestampQuery __preparedStmtOfSetSelected;

    public AllUsersDaoImpl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfAllUserEntity = new AllUsersInsertAdapter(__db);
        this.__preparedStmtOfSetSelected = new AllUsersUpdateTimestampQuery(__db);
        new AllUsersDeleteByNameQuery(__db);
        new AllUsersDeleteByIdQuery(__db);
    }

    // Returns the userId of the matching user, or 0 if there is none.
    @Override
    public int countUsers(String name, String waType) {
        // With no ORDER BY, SQLite decides which of several matches comes first; a single match
        // with userId 4 returns 4.
        final String _sql = "SELECT userId FROM AllUsersEntity  Where userName Like ? and WAType LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, name);
        _argIndex = 2;
        _statement.bindString(_argIndex, waType);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public boolean hasUser(String name, String waType) {
        // EXISTS returns one row holding 1 or 0, so the empty-cursor branch is only a fallback.
        final String _sql = "SELECT EXISTS(SELECT * FROM AllUsersEntity Where userName Like ? and WAType LIKE ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, name);
        _argIndex = 2;
        _statement.bindString(_argIndex, waType);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertUsers(AllUsersEntity... users) {
        // If insert throws, setTransactionSuccessful() is skipped and endTransaction() still runs in finally.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each user is inserted with INSERT OR REPLACE, so a row that conflicts on a unique
            // column is replaced instead of failing the batch; any other exception rolls back the
            // whole call.
            __insertAdapterOfAllUserEntity.insert(users);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Updates the timestamp of the user with the given userId.
    @Override
    public void setSelected(int userId, String timestamp) {
        __db.assertNotSuspendingTransaction();
        // The shared statement must be given back with release on every path, which the finally
        // block does.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSelected.acquire();
        int _argIndex = 1;
        // Index 1 holds the new timestamp and index 2 the userId, in the placeholder order of
        // AllUsersUpdateTimestampQuery; there userId is matched with = rather than LIKE.
        _stmt.bindString(_argIndex, timestamp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // release(_stmt) runs even when the update throws.
            __preparedStmtOfSetSelected.release(_stmt);
        }
    }

    @Override
    public LiveData getUsers(String waType) {
        // Users come back with the newest timestamp first; because of LIKE, a '%' or '_' in waType
        // acts as a wildcard.
        final String _sql = "SELECT  * FROM AllUsersEntity Where WAType LIKE ?  ORDER BY timestamp desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null waType goes to bindNull instead of bindString, the same split the insert adapters use for null
        // fields.
        if (waType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, waType);
        }

        // The query is not run here. The statement goes to AllUsersQueryCallable, whose finalize
        // calls release().
        return __db.getInvalidationTracker().createLiveData(new String[]{"AllUsersEntity"},
                new AllUsersQueryCallable(this, _statement));
    }
}

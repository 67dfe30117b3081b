/*
 * Reads and writes the AllChats table through one Room database. Blocking queries run on the
 * calling thread and free both cursor and statement in finally; the two LiveData queries instead
 * hand their bound statement to a callable that the invalidation tracker reruns when AllChats
 * changes. Writes run inside a transaction that commits only when the statement completes.
 */
package app.chatstore;

import android.database.Cursor;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AllChatsDaoImpl implements AllChatsDao {

    /**
     * AllChatsQueryCallable and ChatStringQueryCallable reach the database through this field when
     * they run their queries.
     */
    public final RoomDatabase __db;

    public final AllChatsInsertAdapter __insertAdapterOfAllChats;

    /**
     * Holds the statement that sets readCount for every row of a user; deleteChat binds and runs
     * it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteChat;

    public AllChatsDaoImpl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfAllChats = new AllChatsInsertAdapter(__db);
        new AllChatsDeleteByUserAndTypeQuery(__db);
        new AllChatsDeleteByMessageQuery(__db);
        this.__preparedStmtOfDeleteChat = new AllChatsUpdateReadCountQuery(__db);
    }

    @Override
    public LiveData getChats(int userId, String waType) {
        // Results come back in ascending timestamp order. Because type is compared with LIKE, a
        // '%' or '_' inside waType works as a wildcard, and ASCII letters match regardless of
        // case.
        final String _sql = "SELECT * From AllChats where userID Like? and type Like? ORDER BY timestamp";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindString(_argIndex, waType);

        // The query is not run here. The statement goes to the callable, whose finalize calls release(),
        // so release() is not called here as it is in countUnread.
        return __db.getInvalidationTracker().createLiveData(new String[]{"AllChats"},
                new AllChatsQueryCallable(this, _statement));
    }

    @Override
    public int countUnread(int userId) {
        // count(readCount) counts the user's rows whose readCount matches the bound 0, that is,
        // chats stored with readCount false; rows with a NULL readCount are not counted.
        final String _sql = "Select count(readCount) from AllChats Where userID Like ? and readCount Like?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        boolean val = false;
        _statement.bindLong(_argIndex, val ? 1 : 0);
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
            // The cursor is closed before release() is called on the statement.
            _statement.release();
        }
    }

    @Override
    public void insertChats(AllChats... chats) {
        // If insert throws, setTransactionSuccessful() is skipped and endTransaction() still runs in finally.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter inserts each chat in turn with INSERT OR ABORT. If any one breaks a
            // constraint, the exception skips setTransactionSuccessful, so the rows already
            // inserted in this call are rolled back as well.
            __insertAdapterOfAllChats.insert(chats);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Sets readCount to 1 for every chat of the given user.
    @Override
    public void deleteChat(int userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChat.acquire();
        int _argIndex = 1;
        boolean val1 = true;
        // Index 1 is the new readCount (true, bound as 1) and index 2 is the userId, in the order
        // of the placeholders in AllChatsUpdateReadCountQuery.
        _stmt.bindLong(_argIndex, val1 ? 1 : 0);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // release(_stmt) runs even when the update throws.
            __preparedStmtOfDeleteChat.release(_stmt);
        }
    }

    @Override
    public LiveData getChatsFlow(int userId, String waType) {
        // Rows are ordered by messageID descending, and ChatStringQueryCallable reads only the
        // first one, so for ids 3, 7 and 5 the LiveData carries the messages of id 7.
        final String _sql = "SELECT messages FROM AllChats Where userID Like ? and type LIKE ? ORDER BY messageID desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindString(_argIndex, waType);

        return __db.getInvalidationTracker().createLiveData(new String[]{"AllChats"},
                new ChatStringQueryCallable(this, _statement));
    }

    @Override
    public boolean hasChat(int userId, String waType) {
        // EXISTS returns one row holding 1 or 0, which the cursor code turns into true or false.
        final String _sql = "SELECT EXISTS(SELECT * FROM AllChats Where userID Like ? and type LIKE ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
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
}

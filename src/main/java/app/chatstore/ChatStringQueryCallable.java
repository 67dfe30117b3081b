/*
 * Reruns the statement from AllChatsDaoImpl.getChatsFlow for its LiveData and returns only the
 * first row's messages column as one string, or null. The statement stays open across runs and
 * goes back to Room's pool in finalize.
 */
package app.chatstore;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

public final class ChatStringQueryCallable implements Callable<String> {
    public final AllChatsDaoImpl dao;

    public final RoomSQLiteQuery _statement;

    public ChatStringQueryCallable(AllChatsDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this._statement = statement;
    }

    @Override
    public String call() {
        // Only the cursor is closed here. The statement's release() is left to finalize.
        Cursor _cursor = DBUtil.query(this.dao.__db, this._statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                final String _tmp;
                // null comes back both for an empty result and for a first row whose messages
                // value is NULL.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        this._statement.release();
    }
}

/*
 * Runs the statement bound in AllChatsDaoImpl.getChats and turns each cursor row into an AllChats
 * object, in cursor order. The LiveData from the invalidation tracker can call call() many times,
 * so the statement is kept across runs and only the cursor is closed each time. The statement goes
 * back to Room's pool in finalize. Column positions are looked up by name once per run and reused
 * for every row.
 */
package app.chatstore;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.room.RoomSQLiteQuery;

public final class AllChatsQueryCallable implements Callable<List<AllChats>> {
    public final AllChatsDaoImpl dao;

    public final RoomSQLiteQuery _statement;

    public AllChatsQueryCallable(AllChatsDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this._statement = statement;
    }

    @Override
    public List<AllChats> call() {
        // false tells DBUtil not to copy the cursor into memory, and null means no cancellation
        // signal.
        Cursor _cursor = DBUtil.query(this.dao.__db, this._statement, false, null);
        try {
            // getColumnIndexOrThrow throws if the result has no such column, so every name here
            // must match the table.
            int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
            int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readCount");
            int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "messageID");
            // With no rows the list is empty, never null.
            final List<AllChats> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AllChats _item;
                final Integer _tmpUserID;
                // Nullable columns are checked with isNull first, since getInt on a NULL cannot
                // give back null.
                if (_cursor.isNull(_cursorIndexOfUserID)) {
                    _tmpUserID = null;
                } else {
                    _tmpUserID = _cursor.getInt(_cursorIndexOfUserID);
                }
                final String _tmpMessages;
                if (_cursor.isNull(_cursorIndexOfMessages)) {
                    _tmpMessages = null;
                } else {
                    _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
                }
                final Long _tmpTimestamp;
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmpTimestamp = null;
                } else {
                    _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final Boolean _tmpReadCount;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfReadCount)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfReadCount);
                }
                // A stored 0 becomes false, any other number becomes true, and NULL stays null;
                // for example, a stored 2 reads as true.
                _tmpReadCount = _tmp == null ? null : _tmp != 0;
                final Boolean _tmpIsSelected;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsSelected)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
                }
                _tmpIsSelected = _tmp_1 == null ? null : _tmp_1 != 0;
                _item = new AllChats(_tmpUserID, _tmpMessages, _tmpTimestamp, _tmpType, _tmpReadCount, _tmpIsSelected);
                // messageID is copied into position after construction, the reverse of the adapter
                // binding position into messageID.
                _item.position = _cursor.getInt(_cursorIndexOfMessageID);
                _result.add(_item);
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

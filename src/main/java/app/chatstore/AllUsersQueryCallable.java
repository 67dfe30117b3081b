/*
 * Runs the statement bound in AllUsersDaoImpl.getUsers and turns each cursor row into an
 * AllUsersEntity, keeping the cursor's timestamp order. The LiveData from the invalidation tracker
 * can call call() repeatedly, so each run closes only its cursor, and the statement is returned to
 * Room's pool in finalize. Column positions are looked up by name once per run.
 */
package app.chatstore;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.room.RoomSQLiteQuery;

public final class AllUsersQueryCallable implements Callable<List<AllUsersEntity>> {
    public final AllUsersDaoImpl dao;

    public final RoomSQLiteQuery _statement;

    public AllUsersQueryCallable(AllUsersDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this._statement = statement;
    }

    @Override
    public List<AllUsersEntity> call() {
        // false asks DBUtil not to copy the cursor into memory; null means no cancellation signal.
        Cursor _cursor = DBUtil.query(this.dao.__db, this._statement, false, null);
        try {
            // getColumnIndexOrThrow throws if the result lacks a column, so each name must match
            // the table.
            int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfUserPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "userPicture");
            int _cursorIndexOfWAType = CursorUtil.getColumnIndexOrThrow(_cursor, "WAType");
            int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            // With no rows the list is empty, never null.
            final List<AllUsersEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AllUsersEntity _item;
                final String _tmpUserName;
                // isNull is checked first so that a NULL column becomes null instead of a default
                // value from the getter.
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                final Long _tmpTimestamp;
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmpTimestamp = null;
                } else {
                    _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                }
                final String _tmpUserPicture;
                if (_cursor.isNull(_cursorIndexOfUserPicture)) {
                    _tmpUserPicture = null;
                } else {
                    _tmpUserPicture = _cursor.getString(_cursorIndexOfUserPicture);
                }
                final String _tmpWAType;
                if (_cursor.isNull(_cursorIndexOfWAType)) {
                    _tmpWAType = null;
                } else {
                    _tmpWAType = _cursor.getString(_cursorIndexOfWAType);
                }
                final Boolean _tmpIsSelected;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsSelected)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                }
                // A stored 0 becomes false, any other number becomes true, and NULL stays null.
                _tmpIsSelected = _tmp == null ? null : _tmp != 0;
                _item = new AllUsersEntity(_tmpUserName, _tmpTimestamp, _tmpUserPicture, _tmpWAType, _tmpIsSelected);
                // userId is copied into position after construction, the reverse of the adapter
                // binding position into userId.
                _item.position = _cursor.getInt(_cursorIndexOfUserId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        // The pooled statement is released only here, once the callable can no longer run.
        this._statement.release();
    }
}

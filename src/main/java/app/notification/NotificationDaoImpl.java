package app.notification;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import notifications.NotificationType;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class NotificationDaoImpl implements NotificationStore {
    public final NotificationSerializer converters = new NotificationSerializer();
    public final RoomDatabase database;
    public final EntityInsertionAdapter<NotificationDbo> __insertionAdapterOfNotificationDbo;
    public NotificationDaoImpl(final RoomDatabase database) {
        super();
        this.database = database;
        // Binding positions 1 to 8 follow the column list in b(). Reordering either one without
        // the other puts values into the wrong columns.
        this.__insertionAdapterOfNotificationDbo = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // nullif stores an id of 0 as NULL, so 0 stands for no id. OR REPLACE removes any
                // row that conflicts with the new one before inserting it.
                return "INSERT OR REPLACE INTO `notification` (`type`,`title`,`message`,`imageUrl`,`deepLinkUrl`,`date`,`isUnread`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                final NotificationDbo value = (NotificationDbo) entity;
                // type is written as the converter's JSON text. observeNotifications compares
                // against its own encoding, so both must yield identical strings for rows to
                // match.
                String _tmpTypeJson = NotificationDaoImpl.this.converters.toJson(value.getType());
                statement.bindString(1, _tmpTypeJson);
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getMessage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getMessage());
                }
                if (value.getImageUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getImageUrl());
                }
                if (value.getDeepLinkUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getDeepLinkUrl());
                }
                // Dates are stored as epoch milliseconds, so new Date(1000) becomes 1000. A null
                // date stays NULL.
                final Date _tmpDate = value.getDate();
                final Long _tmpTimestamp;
                if (_tmpDate == null) {
                    _tmpTimestamp = null;
                } else {
                    _tmpTimestamp = _tmpDate.getTime();
                }
                if (_tmpTimestamp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmpTimestamp);
                }
                // Stored as 1 or 0. Reads treat any nonzero value as true.
                final int _tmpUnread = value.isUnread()?1:0;
                statement.bindLong(7, _tmpUnread);
                statement.bindLong(8, value.getId());
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public LiveData<List<NotificationDbo>> observeNotifications(
            final NotificationType type) {
        // SQLite sorts NULL lowest, so rows without a date come last in this newest-first order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notification WHERE type == ? ORDER BY date DESC", 1);
        _statement.bindString(1, converters.toJson(type));
        return database.getInvalidationTracker().createLiveData(new String[]{"notification"}, false, new Callable<List<NotificationDbo>>() {
            @Override
            public List<NotificationDbo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are found by name, so the order returned by SELECT * does not
                    // matter.
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    final int _cursorIndexOfDeepLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLinkUrl");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final List<NotificationDbo> _result = new ArrayList<NotificationDbo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final NotificationDbo _item;
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final NotificationType _tmpTypeValue;
                        // A NULL type column yields a null type without being passed to the
                        // adapter.
                        _tmpTypeValue = _tmpType == null ? null : converters.fromJson(_tmpType);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpMessage;
                        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        final String _tmpImageUrl;
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        final String _tmpDeepLinkUrl;
                        _tmpDeepLinkUrl = _cursor.getString(_cursorIndexOfDeepLinkUrl);
                        final Long _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        }
                        final Date _tmpDateValue;
                        if (_tmpDate == null) {
                            _tmpDateValue = null;
                        } else {
                            _tmpDateValue = new Date(_tmpDate.longValue());
                        }
                        final boolean _tmpIsUnread;
                        final int _tmpIsUnreadFlag;
                        _tmpIsUnreadFlag = _cursor.getInt(_cursorIndexOfIsUnread);
                        _tmpIsUnread = _tmpIsUnreadFlag != 0;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item = new NotificationDbo(_tmpTypeValue,_tmpTitle,_tmpMessage,_tmpImageUrl,_tmpDeepLinkUrl,_tmpDateValue,_tmpIsUnread,_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Reached even when decoding a row throws, so the cursor is closed on every
                    // path.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object saveNotifications(final NotificationDbo[] notifications,
                                    final Continuation<? super Unit> $completion) {
        // Room would run this through CoroutinesRoom (room-ktx, not served): it runs on the caller's thread.
        try {
        return new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The finally block runs f() whether d() or k() throws. k() is reached only after
                // d() has handled every notification without throwing.
                database.beginTransaction();
                try {
                    __insertionAdapterOfNotificationDbo.insert(notifications);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}

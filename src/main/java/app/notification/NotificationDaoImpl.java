package app.notification;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import notifications.NotificationType;

import w.v.i;
import w.v.k;

import kotlin.Unit;

public final class NotificationDaoImpl implements NotificationStore {
    public final NotificationSerializer converters = new NotificationSerializer();
    public final i database;
    public final w.v.d<NotificationDbo> __insertionAdapterOfNotificationDbo;
    public NotificationDaoImpl(final i database) {
        super();
        this.database = database;
        // Binding positions 1 to 8 follow the column list in b(). Reordering either one without
        // the other puts values into the wrong columns.
        this.__insertionAdapterOfNotificationDbo = new w.v.d(database) {
            @Override
            public String b() {
                // nullif stores an id of 0 as NULL, so 0 stands for no id. OR REPLACE removes any
                // row that conflicts with the new one before inserting it.
                return "INSERT OR REPLACE INTO `notification` (`type`,`title`,`message`,`imageUrl`,`deepLinkUrl`,`date`,`isUnread`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void c(final w.x.a.f.f statement, final Object entity) {
                final NotificationDbo value = (NotificationDbo) entity;
                // type is written as the converter's JSON text. observeNotifications compares
                // against its own encoding, so both must yield identical strings for rows to
                // match.
                String _tmpTypeJson = NotificationDaoImpl.this.converters.toJson(value.type);
                statement.a.bindString(1, _tmpTypeJson);
                if (value.title == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, value.title);
                }
                if (value.message == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, value.message);
                }
                if (value.imageUrl == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindString(4, value.imageUrl);
                }
                if (value.deepLinkUrl == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindString(5, value.deepLinkUrl);
                }
                // Dates are stored as epoch milliseconds, so new Date(1000) becomes 1000. A null
                // date stays NULL.
                final Date _tmpDate = value.date;
                final Long _tmpTimestamp;
                if (_tmpDate == null) {
                    _tmpTimestamp = null;
                } else {
                    _tmpTimestamp = _tmpDate.getTime();
                }
                if (_tmpTimestamp == null) {
                    statement.a.bindNull(6);
                } else {
                    statement.a.bindLong(6, _tmpTimestamp);
                }
                // Stored as 1 or 0. Reads treat any nonzero value as true.
                final int _tmpUnread = value.isUnread?1:0;
                statement.a.bindLong(7, _tmpUnread);
                statement.a.bindLong(8, value.id);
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
        final k _statement = k.c("SELECT * FROM notification WHERE type == ? ORDER BY date DESC", 1);
        _statement.h(1, converters.moshi.a(NotificationType.class).e(type));
        return database.e_4.b(new String[]{"notification"}, false, new Callable<List<NotificationDbo>>() {
            @Override
            public List<NotificationDbo> call() throws Exception {
                final Cursor _cursor = w.v.r.b.b(database, _statement, false, null);
                try {
                    // Columns are found by name, so the order returned by SELECT * does not
                    // matter.
                    final int _cursorIndexOfType = w.n.a.f(_cursor, "type");
                    final int _cursorIndexOfTitle = w.n.a.f(_cursor, "title");
                    final int _cursorIndexOfMessage = w.n.a.f(_cursor, "message");
                    final int _cursorIndexOfImageUrl = w.n.a.f(_cursor, "imageUrl");
                    final int _cursorIndexOfDeepLinkUrl = w.n.a.f(_cursor, "deepLinkUrl");
                    final int _cursorIndexOfDate = w.n.a.f(_cursor, "date");
                    final int _cursorIndexOfIsUnread = w.n.a.f(_cursor, "isUnread");
                    final int _cursorIndexOfId = w.n.a.f(_cursor, "id");
                    final List<NotificationDbo> _result = new ArrayList<NotificationDbo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final NotificationDbo _item;
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final NotificationType _tmpTypeValue;
                        // A NULL type column yields a null type without being passed to the
                        // adapter.
                        _tmpTypeValue = _tmpType == null ? null : (NotificationType) converters.moshi.a(NotificationType.class).b(_tmpType);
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
                _statement.i();
            }
        });
    }

    @Override
    public Object saveNotifications(final NotificationDbo[] notifications,
                                    final z.s.d<? super n> $completion) {
        return w.v.b.a(database, true, new Callable<n>() {
            @Override
            public n call() throws Exception {
                // The finally block runs f() whether d() or k() throws. k() is reached only after
                // d() has handled every notification without throwing.
                database.c();
                try {
                    __insertionAdapterOfNotificationDbo.d(notifications);
                    database.k();
                    return n.a;
                } finally {
                    database.f();
                }
            }
        }, $completion);
    }

}

package app.notification;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class NotificationTypeDaoImpl implements NotificationTypeDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<NotificationTypeDbo> __insertionAdapterOfNotificationTypeDbo;

    public NotificationTypeDaoImpl(final RoomDatabase database) {
        super();
        this.database = database;
        this.__insertionAdapterOfNotificationTypeDbo = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // Unlike the notification insert, id is bound as given, so 0 is an ordinary key.
                // OR REPLACE overwrites any conflicting row.
                return "INSERT OR REPLACE INTO `notificationType` (`id`,`isPelletVisible`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                final NotificationTypeDbo value = (NotificationTypeDbo) entity;
                statement.bindLong(1, value.getId());
                // Stored as 1 or 0. The query reads any nonzero value as true.
                final int _tmpPelletVisible = value.isPelletVisible() ? 1 : 0;
                statement.bindLong(2, _tmpPelletVisible);
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public Object saveTypes(final NotificationTypeDbo[] typeEntities, final Continuation<? super Unit> $completion) {
        // Room would run this through CoroutinesRoom (room-ktx, not served): it runs on the caller's thread.
        try {
        return new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // f() runs even if d() or k() throws. k() runs only after d() completes.
                database.beginTransaction();
                try {
                    __insertionAdapterOfNotificationTypeDbo.insert(typeEntities);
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

    @Override
    public LiveData<Boolean> observeTypeVisibility(final int typeId) {
        // Only the first row matching the id is read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT isPelletVisible FROM notificationType WHERE id == ? LIMIT 1", 1);
        _statement.bindLong(1, typeId);
        return database.getInvalidationTracker().createLiveData(new String[]{"notificationType"}, false, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Boolean _result;
                    // null is returned both when no row has this id and when the stored value is
                    // NULL. Observers cannot tell these two cases apart.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmpValue;
                        if (_cursor.isNull(0)) {
                            _tmpValue = null;
                        } else {
                            _tmpValue = _cursor.getInt(0);
                        }
                        if (_tmpValue == null) {
                            _result = null;
                        } else {
                            _result = _tmpValue != 0;
                        }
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
                _statement.release();
            }
        });
    }
}

package app.notification;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import w.v.i;
import w.v.k;

import kotlin.Unit;

public final class NotificationTypeDaoImpl implements NotificationTypeDao {
    public final i database;

    public final w.v.d<NotificationTypeDbo> __insertionAdapterOfNotificationTypeDbo;

    public NotificationTypeDaoImpl(final i database) {
        super();
        this.database = database;
        this.__insertionAdapterOfNotificationTypeDbo = new w.v.d(database) {
            @Override
            public String b() {
                // Unlike the notification insert, id is bound as given, so 0 is an ordinary key.
                // OR REPLACE overwrites any conflicting row.
                return "INSERT OR REPLACE INTO `notificationType` (`id`,`isPelletVisible`) VALUES (?,?)";
            }

            @Override
            public void c(final w.x.a.f.f statement,
                          final Object entity) {
                final NotificationTypeDbo value = (NotificationTypeDbo) entity;
                statement.a.bindLong(1, value.id);
                // Stored as 1 or 0. The query reads any nonzero value as true.
                final int _tmpPelletVisible = value.isPelletVisible ? 1 : 0;
                statement.a.bindLong(2, _tmpPelletVisible);
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public Object saveTypes(final NotificationTypeDbo[] typeEntities, final z.s.d<? super n> $completion) {
        return w.v.b.a(database, true, new Callable<n>() {
            @Override
            public n call() throws Exception {
                // f() runs even if d() or k() throws. k() runs only after d() completes.
                database.c();
                try {
                    __insertionAdapterOfNotificationTypeDbo.d(typeEntities);
                    database.k();
                    return n.a;
                } finally {
                    database.f();
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<Boolean> observeTypeVisibility(final int typeId) {
        // Only the first row matching the id is read.
        final k _statement = k.c("SELECT isPelletVisible FROM notificationType WHERE id == ? LIMIT 1", 1);
        _statement.d(1, typeId);
        return database.e_4.b(new String[]{"notificationType"}, false, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = w.v.r.b.b(database, _statement, false, null);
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
                _statement.i();
            }
        });
    }
}

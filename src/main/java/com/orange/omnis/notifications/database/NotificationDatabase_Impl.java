/*
 * Room implementation of NotificationDatabase. createOpenHelper hands SQLite a callback that
 * creates the notification and notificationType tables and Room's master table for a new file, and
 * drops both data tables when asked. On every open it records the database and starts invalidation
 * tracking. clearAllTables empties both tables in one transaction off the main thread. Each DAO
 * getter builds its implementation once, under double-checked locking on this.
 */
package com.orange.omnis.notifications.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import app.notification.NotificationDaoImpl;
import app.notification.NotificationStore;
import app.notification.NotificationTypeDao;
import app.notification.NotificationTypeDaoImpl;

/**
 * The Room implementation Room.databaseBuilder loads by name for NotificationDatabase (what the Room
 * compiler writes): the two tables of NotificationDbo and NotificationTypeDbo, version 1, and the
 * DAO implementations present in app.notification.
 */
public final class NotificationDatabase_Impl extends NotificationDatabase {
    /**
     * Written into room_master_table and given to RoomOpenHelper as both identity hashes, which
     * Room compares with the stored value when it opens an existing file.
     */
    private static final String IDENTITY_HASH = "notification-db-v1";

    /**
     * Volatile, so the unlocked first read in the getters sees a fully built DAO published by
     * another thread.
     */
    private volatile NotificationStore notificationStore;
    private volatile NotificationTypeDao notificationTypeDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1, which Room compares with the file's version to
        // choose between creating and migrating.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The id uses AUTOINCREMENT, so ids of deleted rows are not reused; type and
                // isUnread may not be null, and booleans are stored as INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`type` TEXT NOT NULL, `title` TEXT, `message` TEXT, `imageUrl` TEXT, `deepLinkUrl` TEXT, `date` INTEGER, `isUnread` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `notificationType` (`id` INTEGER NOT NULL, `isPelletVisible` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The master table holds one row, id 42, replaced on each creation so only the
                // current hash is kept.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `notification`");
                db.execSQL("DROP TABLE IF EXISTS `notificationType`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                // Builder callbacks run only after all tables exist; a null list is skipped.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before tracker setup and user callbacks, so both see the opened
                // database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Always reports a valid schema, so no column-by-column check runs on open.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        // The factory in the configuration builds the helper, so the builder's choice of factory
        // and database name applies.
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No views or shadow tables are declared, so both maps are empty; only the two data tables
        // are tracked.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "notification", "notificationType");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes commit together or not at all.
            super.beginTransaction();
            db.execSQL("DELETE FROM `notification`");
            db.execSQL("DELETE FROM `notificationType`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint runs, and VACUUM runs only outside
            // a transaction, because SQLite refuses VACUUM inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public NotificationStore getNotificationDao() {
        if (notificationStore == null) {
            // The first null check skips the lock once the DAO exists; the second stops two
            // threads that both passed it from building two instances.
            synchronized (this) {
                if (notificationStore == null) {
                    notificationStore = new NotificationDaoImpl(this);
                }
            }
        }
        return notificationStore;
    }

    @Override
    public NotificationTypeDao getNotificationTypeDao() {
        if (notificationTypeDao == null) {
            synchronized (this) {
                if (notificationTypeDao == null) {
                    notificationTypeDao = new NotificationTypeDaoImpl(this);
                }
            }
        }
        return notificationTypeDao;
    }
}

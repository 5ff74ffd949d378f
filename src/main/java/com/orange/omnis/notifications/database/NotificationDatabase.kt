/*
 * Seeds the notificationType table the first time Room creates the database. It writes one row per
 * NotificationType constant inside a single transaction. The database class itself only exposes
 * the two DAOs.
 */
package com.orange.omnis.notifications.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import notifications.NotificationType
import app.notification.NotificationStore
import app.notification.NotificationTypeDao
import java.sql.SQLException
import timber.log.Timber

abstract class NotificationDatabase : RoomDatabase() {
    abstract val notificationDao: NotificationStore
    abstract val notificationTypeDao: NotificationTypeDao

    class PrepopulateCallback : RoomDatabase.Callback() {

        override fun onCreate(db: SupportSQLiteDatabase) {

            db.beginTransaction()
            try {
                for (notificationType in NotificationType.values()) {
                    val contentValues = ContentValues()
                    // Each row's id is the constant's ordinal, so ids follow declaration order;
                    // for example, the third constant gets id 2.
                    contentValues.put("id", notificationType.ordinal)
                    contentValues.put("isPelletVisible", false)
                    db.insert("notificationType", SQLiteDatabase.CONFLICT_NONE, contentValues)
                }
                // This is reached only after every insert returns, so an exception leaves nothing
                // committed when endTransaction runs.
                db.setTransactionSuccessful()
            } catch (e: SQLException) {
                Timber.d("Could not pre-populate NotificationDatabase.")
            } finally {
                db.endTransaction()
            }
        }
    }
}

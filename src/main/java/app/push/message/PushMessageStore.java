/*
 * Saves, reads and deletes push messages in the "fa_push_message" table of the campaign
 * repository. Every direct database access is synchronized on the repository object, so these
 * calls do not interleave with each other. saveMessage stores a message only when its kind passes
 * the filter flags set in the constructor. Batch deletion through deleteInBackground is handed to
 * the repository.
 */
package app.push.message;

import android.content.ContentValues;
import android.database.Cursor;

import api.request.InboxMessageJson;
import app.storage.CampaignRepository;
import app.repository.MessageColumns;

import org.json.JSONObject;

public class PushMessageStore {

    public final boolean pushFilterEnabled;

    public final boolean inAppFilterEnabled;

    public final CampaignRepository database;

    public PushMessageStore(CampaignRepository database, boolean pushFilterEnabled, boolean inAppFilterEnabled) {
        this.database = database;
        this.pushFilterEnabled = pushFilterEnabled;
        this.inAppFilterEnabled = inAppFilterEnabled;
    }

    public void deleteById(String... messageIds) {
        // A null or empty list returns before the lock is taken.
        if (messageIds == null || messageIds.length == 0) {
            return;
        }

        synchronized (database) {
            for (String messageId : messageIds) {
                database.getWritableDatabase().delete("fa_push_message",
                        "id = ? ", new String[]{String.valueOf(messageId)});
            }
        }
    }

    public PushMessage getMessage(String messageId) {
        synchronized (database) {
            Cursor cursor = database.getWritableDatabase().query("fa_push_message",
                    MessageColumns.COLUMNS, "id = ? ",
                    new String[]{String.valueOf(messageId)}, null, null, null);
            if (cursor != null) {
                try {
                    // Only the first matching row is converted and returned. The finally block
                    // closes the cursor even on that early return. With no row or no cursor, the
                    // method returns null.
                    while (cursor.moveToNext()) {
                        return database.messageConverter.fromCursor(cursor);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return null;
    }

    public void deleteInBackground(String... ids) {
        if (ids == null || ids.length == 0) {
            return;
        }
        database.deleteRecords(0, ids);
    }

    public void saveMessage(PushMessage message) {
        // For example, a push-only message with pushFilterEnabled false is not stored at all.
        if ((pushFilterEnabled && message.isPush()) || (inAppFilterEnabled && message.isInApp())) {
            synchronized (database) {
                ContentValues contentValue = new ContentValues();
                // When a message is both push and in-app, the in-app type wins.
                String messageType = message.isInApp() ? "filter_in_app" :
                        "filter_notification";
                contentValue.put("id", message.identifier);
                contentValue.put("type", messageType);
                JSONObject jsonObject = InboxMessageJson.inboxMessageToJson(message);
                if (jsonObject != null) {
                    contentValue.put("data", jsonObject.toString());
                }
                // message.date must be non-null here, because getTime() is called on it.
                contentValue.put("added_time", message.date.getTime());
                contentValue.put("state", -1);
                // replaceOrThrow throws on failure instead of returning -1, so a failed save
                // reaches the caller.
                database.getWritableDatabase()
                        .replaceOrThrow("fa_push_message", null, contentValue);
            }
        }
    }
}

package app.chat.model;

import app.chat.ui.DraftStore;

import org.json.JSONObject;

/**
 * What the chat server reports about the user's session: the unread message count and the
 * registered source, kept in the conversation's preferences.
 */
public class SessionStorage {
    public final DraftStore storage;
    /** The same store. */
    public final DraftStore store;
    public int unreadCount;
    public String id;

    public SessionStorage(DraftStore storage) {
        this.storage = storage;
        this.store = storage;
        if (storage.prefs != null) {
            this.unreadCount = storage.prefs.getInt("unread_count", 0);
            this.id = storage.prefs.getString("source_id", null);
        }
    }

    /**
     * Keeps the registration answer: the source's id, when given, and the unread count.
     */
    public void save(JSONObject response, Object extra) {
        JSONObject sourceInfo = response.optJSONObject("sourceInfo");
        if (sourceInfo != null && sourceInfo.has("id")) {
            id = sourceInfo.optString("id");
        }
        update(response, extra);
    }

    /**
     * Reads the unread count that the server sends with its answers ("unreadMessages").
     */
    public void update(JSONObject response, Object extra) {
        if (response == null) return;
        if (response.has("unreadMessages")) {
            unreadCount = response.optInt("unreadMessages", unreadCount);
        } else if (response.has("unreadCount")) {
            unreadCount = response.optInt("unreadCount", unreadCount);
        }
        if (storage.prefs != null) {
            storage.prefs.edit().putInt("unread_count", unreadCount).putString("source_id", id).apply();
        }
    }
}

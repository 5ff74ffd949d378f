package app.chat.model;

import app.chat.ui.DraftStore;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Session events of the chat source (its description changing, a reset), with the welcome message
 * that the source gives.
 */
public class ChatEventSource {
    public final DraftStore store;
    public final List<ChatEventListener> listeners = new ArrayList<>();
    public String lastEvent;
    public String welcomeMessage;

    public ChatEventSource(DraftStore store) {
        this.store = store;
        if (store.prefs != null) {
            this.welcomeMessage = store.prefs.getString("welcome_message", null);
        }
    }

    /**
     * Keeps the source description from the registration answer and tells the listeners.
     */
    public void updateSourceInfo(JSONObject sourceInfo) {
        welcomeMessage = sourceInfo.has("welcomeMessage") ? sourceInfo.optString("welcomeMessage") : null;
        if (store.prefs != null) {
            store.prefs.edit().putString("welcome_message", welcomeMessage).apply();
        }
        fire("sourceInfo");
    }

    public void fire(String eventName) {
        lastEvent = eventName;
        for (ChatEventListener listener : new ArrayList<>(listeners)) {
            listener.onEvent(eventName);
        }
    }

    public interface ChatEventListener {
        void onEvent(String eventName);
    }
}

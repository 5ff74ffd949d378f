package app.chat.model;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.MessageManager;
import app.chat.ui.DraftStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The conversation's messages: stored (one section, oldest first, kept in the conversation's
 * preferences), indexed by uuid, and the list shown by the chat view (the messages the filters let
 * through, plus a local pending message such as the welcome text). Observers (the chat view's
 * adapter) are told of every change on the main thread.
 */
public class MessageList {
    public final MessageManager owner;
    public final DraftStore store;
    public final ArrayList<MessageSection> sections = new ArrayList<>();
    public final ArrayList<MessageFilter> filters = new ArrayList<>();
    /** The shown list; the chat view's adapter holds this very list. */
    public final ArrayList<ChatMessage> messages = new ArrayList<>();
    public final Map<String, ChatMessage> messageIndex = new HashMap<>();
    public final List<RecyclerView.AdapterDataObserver> observers = new ArrayList<>();
    public ChatMessage pendingMessage;
    public int pendingIndex;
    public final MessageSection.Listener sectionListener = new MessageSection.Listener() {
        @Override
        public void onSectionChanged(MessageSection section) {
            applyFilters(filters, true);
        }
    };

    public MessageList(MessageManager owner, DraftStore store) {
        this.owner = owner;
        this.store = store;
        this.filters.add(new MessageFilter());
        restore();
    }

    private MessageSection section() {
        if (sections.isEmpty()) {
            MessageSection section = new MessageSection();
            section.listeners.add(sectionListener);
            sections.add(section);
        }
        return sections.get(0);
    }

    /** True when no message is stored. */
    public boolean isEmpty() {
        return messageIndex.isEmpty();
    }

    /**
     * Stores a new message or the new state of a stored one (same uuid), then persists and
     * refreshes the shown list.
     */
    public void save(ChatMessage message) {
        store(message);
        persist();
        section().notifyChanged();
    }

    private void store(ChatMessage message) {
        MessageSection section = section();
        ChatMessage known = messageIndex.get(message.uuid);
        if (known != null && known != message) {
            section.messages.set(section.messages.indexOf(known), message);
        } else if (known == null) {
            section.messages.add(message);
        }
        messageIndex.put(message.uuid, message);
        Collections.sort(section.messages, BY_DATE);
    }

    /** Adds a local message to the shown list only (it is not stored). */
    public void addMessage(ChatMessage message) {
        messages.add(message);
    }

    /**
     * Reads the messages of a server answer. With store true they replace the stored messages of
     * the same uuid (a local message the server now lists counts as sent). An answer with no
     * message changes nothing: the chat view asks for older messages each time it draws its first
     * row, so a refresh there would ask again without end.
     */
    public List<ChatMessage> parseMessages(JSONArray json, JSONObject avatar, boolean withAvatar, boolean store) {
        List<ChatMessage> parsed = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            JSONObject item = json.optJSONObject(i);
            if (item != null) {
                parsed.add(ChatMessage.fromJson(item, withAvatar ? avatar : null));
            }
        }
        Collections.sort(parsed, BY_DATE);
        if (store && !parsed.isEmpty()) {
            for (ChatMessage message : parsed) {
                store(message);
            }
            persist();
            section().notifyChanged();
        }
        return parsed;
    }

    /**
     * Rebuilds the shown list from the stored messages that pass the filters, keeping the local
     * pending message at its place, and tells the observers when notify is true.
     */
    public void applyFilters(List<MessageFilter> filters, boolean notify) {
        messages.clear();
        for (MessageFilter filter : filters) {
            filter.messages.clear();
        }
        for (MessageSection section : sections) {
            for (ChatMessage message : section.messages) {
                for (MessageFilter filter : filters) {
                    if (filter.matches(message)) {
                        filter.messages.add(message);
                        messages.add(message);
                        break;
                    }
                }
            }
        }
        if (pendingMessage != null) {
            pendingIndex = Math.min(pendingIndex, messages.size());
            messages.add(pendingIndex, pendingMessage);
        }
        if (notify) {
            notifyObservers();
        }
    }

    public void notifyObservers() {
        dispatch(new Runnable() {
            @Override
            public void run() {
                for (RecyclerView.AdapterDataObserver observer : new ArrayList<>(observers)) {
                    observer.onChanged();
                }
            }
        });
    }

    /** Runs the task on the main thread: now when already there, else posted. */
    public void dispatch(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    /** Writes the stored messages to the conversation's preferences. */
    public void persist() {
        if (store.prefs == null) return;
        JSONArray array = new JSONArray();
        for (MessageSection section : sections) {
            for (ChatMessage message : section.messages) {
                try {
                    array.put(message.toJson());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        store.prefs.edit().putString("messages", array.toString()).apply();
    }

    /** Reads back the messages kept in the conversation's preferences. */
    public void restore() {
        sections.clear();
        messageIndex.clear();
        String saved = store.prefs == null ? null : store.prefs.getString("messages", null);
        if (saved != null) {
            try {
                JSONArray array = new JSONArray(saved);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    ChatMessage message = ChatMessage.fromJson(item, null);
                    message.sent = item.optBoolean("sent", true);
                    message.failed = item.optBoolean("failed", false);
                    store(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        applyFilters(filters, false);
    }

    public static final Comparator<ChatMessage> BY_DATE = new Comparator<ChatMessage>() {
        @Override
        public int compare(ChatMessage left, ChatMessage right) {
            return Long.compare(left.date, right.date);
        }
    };
}

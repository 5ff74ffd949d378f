package app.chat.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored messages of a conversation, oldest first, with the listeners told of each change.
 */
public class MessageSection {
    public final List<ChatMessage> messages = new ArrayList<>();
    public final List<Listener> listeners = new ArrayList<>();

    public void notifyChanged() {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onSectionChanged(this);
        }
    }

    public interface Listener {
        void onSectionChanged(MessageSection section);
    }
}

package app.chat.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses which stored messages the list shows, and holds the ones it let through, oldest first.
 * This filter lets every message through except the ones of an unknown sender.
 */
public class MessageFilter {
    public final List<ChatMessage> messages = new ArrayList<>();

    public boolean matches(ChatMessage message) {
        return message != null && message.sender != null;
    }
}

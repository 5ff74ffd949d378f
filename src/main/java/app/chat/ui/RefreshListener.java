/*
 * Keeps the pending-message chain going after a refresh fetch: whether the page loads or the fetch
 * fails, it calls sendPendingMessages on the manager so the next pending message is tried.
 */
package app.chat.ui;

import java.util.List;

import app.chat.model.ChatMessage;

public class RefreshListener implements MessageManager.MessagesListener {
    public final MessageManager chatManager;

    public RefreshListener(MessageManager chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onError(ChatManager.ApiError error) {
        this.chatManager.sendPendingMessages();
    }

    @Override
    public void onMessagesLoaded(List<ChatMessage> messages, long startDate, long endDate, boolean more) {
        this.chatManager.sendPendingMessages();
    }
}

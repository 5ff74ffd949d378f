/*
 * After an operation succeeds, fetches up to 10 messages since the manager's lastMessageDate and
 * discards the page through an EmptyMessagesListener, so only the fetch's effects on manager state
 * remain; start, finish and errors are ignored.
 */
package app.chat.ui;

import app.chat.model.ChatMessage;

public class FetchListener implements MessageManager.MessageCallback<Void> {
    public final MessageManager manager;
    public FetchListener(MessageManager manager){
        this.manager = manager;
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onSuccess(Void response) {
        this.manager.fetchMessages(10, this.manager.lastMessageDate, 0, new EmptyMessagesListener(this));
    }

    @Override
    public void onError(ChatMessage message, ChatManager.ApiError error) {

    }
}

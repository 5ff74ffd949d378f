package app.chat.ui;

import java.util.List;

import app.chat.model.ChatMessage;

/**
 * Ignores every event; the fetch is run only for its effects on MessageManager state such as
 * lastMessageDate.
 */
public class EmptyMessagesListener implements MessageManager.MessagesListener{
    public EmptyMessagesListener(FetchListener fetchListener){
    }
	@Override
    public void onStarted() {

    }

	@Override
    public void onFinished() {

    }

	@Override
    public void onError(ChatManager.ApiError error) {

    }

	@Override
    public void onMessagesLoaded(List<ChatMessage> messages, long startDate,
        long endDate, boolean more) {

    }
}

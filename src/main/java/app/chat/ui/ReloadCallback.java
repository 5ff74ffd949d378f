/*
 * Resends a message once a preceding JSON request succeeds, by passing it and the stored callback
 * to uploadMessage; errors, start and finish are ignored, so a failed request neither resends nor
 * notifies the message callback.
 */
package app.chat.ui;

import app.chat.model.ChatMessage;

public class ReloadCallback implements ChatManager.JsonCallback {

	public final MessageManager manager;
	public final ChatMessage message;
	public final MessageManager.MessageCallback<Void> messageCallback;

	public ReloadCallback(MessageManager manager, ChatMessage message, MessageManager.MessageCallback<Void> callback) {
		this.manager = manager;
		this.message = message;
		this.messageCallback = callback;
	}

	@Override
	public void onSuccess(final Object response) {
		this.manager.uploadMessage(this.message, this.messageCallback);
	}

	@Override
	public void onError(ChatManager.ApiError error) {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onFinish() {

	}
}

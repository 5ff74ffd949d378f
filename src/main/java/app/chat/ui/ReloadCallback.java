package app.chat.ui;

import app.chat.model.ChatMessage;

public class ReloadCallback implements ChatManager.JsonCallback {

	public final ChatManager2 manager;
	public final ChatMessage message;
	public final ChatManager2.MessageCallback<Void> messageCallback;

	public ReloadCallback(ChatManager2 manager, ChatMessage message, ChatManager2.MessageCallback<Void> callback) {
		this.manager = manager;
		this.message = message;
		this.messageCallback = callback;
	}

	/**
	 * Re-uploads the stored message once the preceding request succeeds; errors are ignored, so no
	 * upload happens then.
	 */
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

/*
 * Completes a message send for MessageManager: an error marks the message failed, saves it and
 * reports the error; any answer copies attachment URLs onto the message, updates the user store
 * and reports success.
 */
package app.chat.ui;

import org.json.JSONArray;
import org.json.JSONObject;

import app.chat.model.ChatMessage;

/**
 * Callback for the send message
 */
public class MessageSendCallback implements ChatManager.JsonCallback {
	public final ChatMessage message;
	public final MessageManager.MessageCallback<Void> callback;
	public final MessageManager chatManager;
	public MessageSendCallback(
			MessageManager chatManager,
			MessageManager.MessageCallback<Void> callback,
			ChatMessage message) {
		this.chatManager = chatManager;
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void onStart() {
		this.callback.onStarted();
	}

	@Override
	public void onFinish() {
		this.callback.onFinished();
	}

	@Override
	public void onError(ChatManager.ApiError error) {
		message.failed = true;
		this.chatManager.messageStore.save(message);
		this.callback.onError(this.message, error);
	}

	@Override
	public void onSuccess(Object result) {
		final JSONObject response = (JSONObject) result;
		// A missing active field counts as active; false switches ChatManager off for later
		// requests and marks the message failed, yet the caller is still told of success.
		if (!response.optBoolean("active", true)) {
			ChatManager.isActive = false;
			message.failed = true;
			this.chatManager.messageStore.save(message);
		}
		// The server answers the message with the URL it keeps each attachment at.
		JSONArray answered = response.optJSONArray("attachments");
		// The i-th answered entry goes to the i-th attachment, so answers must come in send order
		// and never outnumber the attachments, or get(i) throws.
		for (int i = 0; answered != null && i < answered.length(); i++) message.attachments.items.get(i).url = answered.optJSONObject(i).optString("url", null);
		this.chatManager.userStore.update(response, null);
		this.callback.onSuccess(null);
	}
}

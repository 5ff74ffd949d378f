/*
 * Adapts a ChatManager conversation callback to a MessageManager image listener: start, finish and
 * error pass through unchanged, and a success result is cast to ImageResult and handed on with its
 * authenticated flag as fromCache.
 */
package app.chat.ui;

import app.image.ImageResult;

public class ImageCallbackAdapter implements ChatManager.ConversationCallback {

	public final MessageManager.ImageListener listener;

	public ImageCallbackAdapter(MessageManager chatManager, MessageManager.ImageListener listener) {
		this.listener = listener;
	}

	@Override
	public void onStart() {
		this.listener.onStarted();
	}

	@Override
	public void onFinish() {
		this.listener.onFinished();
	}

	@Override
	public void onError(ChatManager.ApiError error) {
		this.listener.onError(error);
	}

	@Override
	public void onSuccess(Object response, boolean authenticated) {
		this.listener.onImageLoaded((ImageResult) response, authenticated);
	}
}

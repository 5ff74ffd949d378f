/*
 * Runnable that loads an image for the string conversationId through the manager's image fetcher.
 * On failure, it queues a fresh copy through enqueue until the manager's sendRetryCount passes 10;
 * then the callback gets the error and the count resets. Connection errors (-3) don't advance the
 * count. A bitmap goes to onSuccess, and a result without one sends onStart.
 */
package app.chat.ui;

import app.image.ImageFetcher;
import app.image.ImageResult;

import com.android.volley.VolleyError;

public class ReloadRunnable implements Runnable {
  public final String conversationId;
  public final ChatManager.ConversationCallback<ImageResult> callback;
  public final ChatManager manager;

  public ReloadRunnable(ChatManager manager, String conversationId,
      ChatManager.ConversationCallback<ImageResult> callback) {
    this.manager = manager;
    this.conversationId = conversationId;
    this.callback = callback;
  }

  @Override
  public void run() {
    this.manager.requestManager.load(this.conversationId, new ImageFetcher.FetchCallback() {
      @Override public void onError(VolleyError error) {
        final ChatManager.ApiError apiError = ChatManager.ApiError.fromVolleyError(error);
        if (manager.sendRetryCount > 10) {
          manager.sendRetryCount = 0;
          callback.onError(apiError);
        } else {
          if (apiError.statusCode != -3) {
            manager.sendRetryCount += 1;
          }
          // The new runnable goes through enqueue, so the retry waits behind held work and for
          // registration.
          manager.enqueue(new ReloadRunnable(manager, conversationId, callback), callback);
        }
        ChatManager.resumePending(manager, true);
      }

      @Override public void onResult(ImageResult result, boolean isCache) {
        if (null != result && null != result.bitmap) {
          if (!isCache) {
            ChatManager.resumePending(manager, true);
          }
          callback.onSuccess(result, isCache);
        } else {
          callback.onStart();
        }
      }
    });
  }
}

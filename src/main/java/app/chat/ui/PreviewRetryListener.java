/*
 * Handles the result of a preview image load. A bitmap goes to the callback's onSuccess, and a
 * result without one triggers onStart. An error is retried by calling fetchPreview again until the
 * manager's shared counter passes 10; then the error is reported and the counter reset.
 */
package app.chat.ui;

import app.image.ImageFetcher;
import app.image.ImageResult;

import com.android.volley.VolleyError;

public class PreviewRetryListener implements ImageFetcher.FetchCallback {
  public final PreviewRunnable runnable;

  public PreviewRetryListener(PreviewRunnable runnable) {
    this.runnable = runnable;
  }

  @Override public void onError(VolleyError error) {
    final ChatManager.ApiError apiError = ChatManager.ApiError.fromVolleyError(error);
    if (this.runnable.chatManager.previewRetryCount > 10) {
      this.runnable.chatManager.previewRetryCount = 0;
      this.runnable.callback.onError(apiError);
    } else {
      // Connection errors (-3) are not counted, so retries while offline never use up the limit.
      if (apiError.statusCode != -3) {
        this.runnable.chatManager.previewRetryCount += 1;
      }
      this.runnable.chatManager.fetchPreview(this.runnable.attachment, this.runnable.callback);
    }

    // Drains the next held item even after an error.
    ChatManager.resumePending(runnable.chatManager, true);
  }

  @Override public void onResult(ImageResult result, boolean isCache) {
    if (null != result && null != result.bitmap) {
      if (!isCache) {
        ChatManager.resumePending(this.runnable.chatManager, true);
      }
      this.runnable.callback.onSuccess(result, isCache);
    } else {
      this.runnable.callback.onStart();
    }
  }
}

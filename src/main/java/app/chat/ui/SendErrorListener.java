package app.chat.ui;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.chat.model.ChatMessage;

/**
 * Error listener for message sends. Only connection errors (-3) are retried, at most three times,
 * by posting RetryRunnable on the main thread. Any other error, or a fourth failure, goes to the
 * callback.
 */
public class SendErrorListener implements Response.ErrorListener {
  public final ChatManager.JsonCallback callback;
  public final ChatMessage message;
  public final ChatManager chatManager;

  public SendErrorListener(final ChatManager chatManager, final ChatMessage message, final ChatManager.JsonCallback callback) {
    this.chatManager = chatManager;
    this.message = message;
    this.callback = callback;
  }

  @Override public void onErrorResponse(VolleyError error) {
    ChatManager.resumePending(this.chatManager, false);
    final ChatManager.ApiError apiError = ChatManager.ApiError.fromVolleyError(error);
    if (apiError.statusCode != -3 || this.message.retryCount >= 3) {
      this.callback.onError(apiError);
    } else {
      // Delay by retryCount: 0 gives 5 s, 1 gives 10 s, 2 gives 20 s.
      new Handler(Looper.getMainLooper()).postDelayed(
          new RetryRunnable(this), this.message.retryCount == 0 ? 5000 : this.message.retryCount * 10000);
    }
  }
}

/*
 * Volley error listener for JSON requests: converts the error to an ApiError for the callback,
 * then calls resumePending with false, which drains no held work.
 */
package app.chat.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorListener implements Response.ErrorListener {
  public final ChatManager.JsonCallback callback;
  public final ChatManager manager;

  public ErrorListener(ChatManager manager,
      ChatManager.JsonCallback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    callback.onError(ChatManager.ApiError.fromVolleyError(error));
    ChatManager.resumePending(manager, false);
  }
}

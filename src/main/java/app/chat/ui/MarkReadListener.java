/*
 * Success listener that logs the JSON response, lets the manager run its next held request, then
 * passes the response to the callback. The held request starts before the callback sees the
 * response.
 */
package app.chat.ui;

import app.chat.ChatUtils;

import com.android.volley.Response;

import org.json.JSONObject;

public class MarkReadListener implements Response.Listener<JSONObject> {

  public final ChatManager manager;
  public final ChatManager.JsonCallback callback;

  public MarkReadListener(ChatManager manager,
      ChatManager.JsonCallback callback) {
    this.manager = manager;
    this.callback = callback;

  }

  @Override
  public void onResponse(JSONObject response) {
    ChatUtils.log("markReadMessages: success: " + response);
    ChatManager.resumePending(manager, true);
    callback.onSuccess(response);
  }
}

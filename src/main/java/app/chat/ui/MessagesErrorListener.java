/*
 * Turns a Volley error into a ChatManager.ApiError for the caller, after first calling
 * ChatManager.resumePending with false for this api.
 */
package app.chat.ui;

import com.android.volley.VolleyError;

/**
 * Callback for messages GET request
 */
public class MessagesErrorListener implements com.android.volley.Response.ErrorListener {
    public final ChatManager api;
    public final ChatManager.JsonCallback callback;

    public MessagesErrorListener(ChatManager api, ChatManager.JsonCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // error
        ChatManager.resumePending(api, false);
        callback.onError(ChatManager.ApiError.fromVolleyError(error));
    }
}

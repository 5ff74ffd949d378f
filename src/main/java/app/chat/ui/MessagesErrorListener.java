package app.chat.ui;

import com.mitanix.volley.VolleyError;

/**
 * Callback for messages GET request
 */
public class MessagesErrorListener implements e.g.c.j.a {
    public final ChatManager api;
    public final ChatManager.JsonCallback callback;

    public MessagesErrorListener(ChatManager api, ChatManager.JsonCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * Calls resumePending(api, false) before the converted Volley error reaches the caller.
     */
    @Override
    public void a(VolleyError error) {
        // error
        ChatManager.resumePending(api, false);
        callback.onError(ChatManager.ApiError.fromVolleyError(error));
    }
}

package app.chat.ui;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat.ChatUtils;

/**
 * Callback for messages GET request
 */
public class MessagesResponseListener implements com.android.volley.Response.Listener<byte[]> {
    public final ChatManager api;
    public final ChatManager.JsonCallback callback;

    public MessagesResponseListener(
            ChatManager api,
            ChatManager.JsonCallback callback) {
        this.api = api;
        this.callback = callback;

    }

    /**
     * resumePending(api, true) runs before the caller's onSuccess. A body that is not valid JSON
     * still starts the next pending item (the server did answer) and reaches the caller as an
     * error with status -4.
     */
    @Override
    public void onResponse(byte[] response) {
        JSONObject json;
        try {
            ChatUtils.log("Request \"/messages\" success: " + new String(response, "UTF-8"));
            json = new JSONObject(new String(response, "UTF-8"));
            ChatManager.resumePending(api, true);

            // success
            callback.onSuccess(json);

        } catch (UnsupportedEncodingException | JSONException e) {
            e.printStackTrace();
            ChatManager.resumePending(api, true);
            callback.onError(new ChatManager.ApiError(-4, e.getLocalizedMessage(), e.getLocalizedMessage(), null));
        }
    }
}

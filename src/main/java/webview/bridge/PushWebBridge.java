/*
 * Lets page script manage push inbox messages through NorleNor.Push: delete and mark them read or
 * unread by identifier, and fetch one or all as JSON text.
 */
package webview.bridge;

import android.webkit.JavascriptInterface;

import com.norlenor.NorleNor;

import api.request.InboxMessageJson;

import org.json.JSONObject;

public class PushWebBridge {

    public PushWebBridge() { }

    @JavascriptInterface
    public void delete(String... messageIds) {
        NorleNor.Push.delete(messageIds);
    }

    @JavascriptInterface
    public String get(String messageId) {
        // Stays null when no push message matches or its conversion yields null.
        String result = null;
        NorleNor.Message message = NorleNor.Push.get(messageId);
        if(message != null) {
            // Converts the result of a second NorleNor.Push.get call rather than the message held
            // in the local variable.
            JSONObject json = InboxMessageJson.messageToJson(NorleNor.Push.get(messageId));
            if (json != null) result = json.toString();
        }
        return result;
    }

    @JavascriptInterface
    public String getAll() {
        // Returns every push message as one JSON array string.
        return InboxMessageJson.toJsonArray(NorleNor.Push.getAll()).toString();
    }

    @JavascriptInterface
    public void markAsRead(String... messageIds) {
        NorleNor.Push.markAsRead(messageIds);
    }

    @JavascriptInterface
    public void markAsUnread(String... messageIds) {
        NorleNor.Push.markAsUnread(messageIds);
    }
}

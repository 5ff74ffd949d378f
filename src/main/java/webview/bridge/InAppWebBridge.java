/*
 * Lets page script manage in-app inbox messages through NorleNor.InApp: delete, display and mark
 * them read or unread by identifier, and fetch one or all as JSON text.
 */
package webview.bridge;

import android.webkit.JavascriptInterface;

import com.norlenor.NorleNor;

import api.request.InboxMessageJson;

import org.json.JSONObject;

public class InAppWebBridge {

    public InAppWebBridge() { }

    @JavascriptInterface
    public void delete(String... messageIds) {
        NorleNor.InApp.delete(messageIds);
    }

    @JavascriptInterface
    public void display(String messageId) {
        NorleNor.InApp.display(messageId);
    }

    @JavascriptInterface
    public String get(String messageId) {
        // Null goes back to JavaScript when no message matches the identifier or the conversion
        // yields null.
        String result = null;
        NorleNor.Message message = NorleNor.InApp.get(messageId);
        if (message != null) {
            JSONObject json = InboxMessageJson.messageToJson(message);
            if (json != null) result = json.toString();
        }
        return result;
    }

    @JavascriptInterface
    public String getAll() {
        // Always a JSON array string, built from every in-app message.
        return InboxMessageJson.toJsonArray(NorleNor.InApp.getAll()).toString();
    }

    @JavascriptInterface
    public void markAsRead(String... messageIds) {
        NorleNor.InApp.markAsRead(messageIds);
    }

    @JavascriptInterface
    public void markAsUnread(String... messageIds) {
        NorleNor.InApp.markAsUnread(messageIds);
    }
}

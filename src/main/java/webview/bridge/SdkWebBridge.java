/*
 * Gives page script direct access to general NorleNor calls: error, event and location logging,
 * opt-in flags, the user and device identifiers, SDK details and a settings prompt. Each method
 * forwards its arguments unchanged, except that getData reads the shared Configuration preferences
 * itself and boolean flags return as text.
 */
package webview.bridge;

import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;

public class SdkWebBridge {

    public SdkWebBridge() { }

    @JavascriptInterface
    public void logError(String label, String description) {
        // Two-argument form; the one-argument form below sends only the label.
        NorleNor.logError(label, description);
    }

    @JavascriptInterface
    public void logError(String label) {
        NorleNor.logError(label);
    }

    @JavascriptInterface
    public void logEvent(String label, String properties) {
        // Properties arrive as a single string and are passed on without parsing here.
        NorleNor.logEvent(label, properties);
    }

    @JavascriptInterface
    public void logEvent(String label) {
        NorleNor.logEvent(label);
    }

    @JavascriptInterface
    public boolean logLocation(double latitude, double longitude) {
        // Returns whatever NorleNor.logLocation reports, so the page can see whether the location
        // was accepted.
        return NorleNor.logLocation(latitude, longitude);
    }

    @JavascriptInterface
    public void openNotificationSettingsIfNeeded() {
        NorleNor.openNotificationSettingsIfNeeded();
    }

    // Data

    @JavascriptInterface
    public void setData(String key, String value) {
        // Writing is left to Configuration.setDataValue, while getData below builds its own
        // preference key.
        Configuration.setDataValue(key, value);
    }

    @JavascriptInterface
    public String getData(String key) {
        String value = null;
        SharedPreferences pref = Configuration.INSTANCE.preferences;
        // Keys are read under the prefix "com.norlenor.data.", e.g. key "score" is looked
        // up as "com.norlenor.data.score"; null when missing or the preferences are
        // unavailable.
        if (pref != null) value = pref.getString("com.norlenor.data." + key, null);
        // Null also when the key was never written.
        return value;
    }

    // Opt-In

    @JavascriptInterface
    public void setOptInAnalytics(boolean optIn) {
        NorleNor.setOptInAnalytics(optIn);
    }

    @JavascriptInterface
    public void setOptInNotifications(boolean optIn) {
        NorleNor.setOptInNotifications(optIn);
    }

    @JavascriptInterface
    public String getOptInAnalytics() {
        // JavaScript receives the string "true" or "false" rather than a boolean.
        return NorleNor.getOptInAnalytics() ? "true" : "false";
    }

    @JavascriptInterface
    public String getOptInNotifications() {
        return NorleNor.getOptInNotifications() ? "true" : "false";
    }

    // User ID

    @JavascriptInterface
    public void setUserId(String userId) {
        // UserAttributesBridge.setUserId makes the same call, so either bridge updates one shared
        // user identifier.
        NorleNor.setUserId(userId);
    }

    @JavascriptInterface
    public String getUserId() {
        return NorleNor.getUserId();
    }

    // Misc

    @JavascriptInterface
    public String getDeviceId() {
        return NorleNor.getDeviceId();
    }

    @JavascriptInterface
    public String getSDKPlatform() {
        return NorleNor.getSDKPlatform();
    }

    @JavascriptInterface
    public String getSDKVersion() {
        return NorleNor.getSDKVersion();
    }

    @JavascriptInterface
    public String isRegisteredForPushNotifications() {
        // Same "true"/"false" string form as the opt-in getters.
        return NorleNor.isRegisteredForPushNotifications() ? "true" : "false";
    }
}

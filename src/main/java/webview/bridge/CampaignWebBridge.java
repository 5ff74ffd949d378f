/*
 * Exposes JavaScript-callable methods to a campaign web page for logging a named action, closing
 * the campaign, and storing or reading string values tied to the current campaign. The constructor
 * registers the instance through NorleNorInternal.componentInit. Until init(AnalyticsCore)
 * supplies the session manager, logAction, setData and getData log an error and do nothing.
 * Campaign identity and closing come from the CurrentCampaignAdapter. Stored values live in the
 * shared Configuration preferences.
 */
package webview.bridge;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.norlenor.NorleNor;
import com.norlenor.internal.FaInternalComponent;
import com.norlenor.internal.NorleNorInternal;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.webview.CurrentCampaignAdapter;

import app.core2.AnalyticsCore;
import app.campaign.Campaign;
import integration.check.Logger;
import app.logger.LogEntry;
import app.logger.SessionManager;

import java.util.HashMap;

public class CampaignWebBridge implements FaInternalComponent {

    public static final Logger logger = new Logger(CampaignWebBridge.class);

    /**
     * Gates only logAction; close, setData and getData run whatever this flag holds.
     */
    public boolean enabled;
    public CurrentCampaignAdapter adapter;
    /**
     * Stays null until init runs; the three guarded methods check it first and log an error
     * instead of proceeding.
     */
    public SessionManager sdk;

    public CampaignWebBridge(CurrentCampaignAdapter adapter, boolean enabled) {
        this.enabled = enabled;
        this.adapter = adapter;
        // Passes this instance to NorleNorInternal; nothing here sets sdk, so it stays null until
        // init(AnalyticsCore) is called.
        NorleNorInternal.componentInit(this);
    }

    public Campaign.CampaignType getCampaignInAppType() {
        return adapter.getCampaignInAppType();
    }

    @JavascriptInterface
    public void logAction(String action) {
        // A disabled bridge drops the action silently, without an error log.
        if (!enabled) return;
        if (sdk == null) {
            logger.log("Can't log action \"" + action + "\" : SDK is not initialized", NorleNor.Severity.Error);
            return;
        }
        // Checks run in a fixed order (sdk, campaign identifier, then action), so only the first
        // failing check is logged.
        String campaignId = adapter.getCampaignIdentifier();
        if (campaignId == null) {
            logger.log("Can't log action \"" + action + "\" : campaign identifier is null", NorleNor.Severity.Error);
            return;
        }
        if (TextUtils.isEmpty(action)) {
            logger.log("Can't log a null or empty action", NorleNor.Severity.Error);
            return;
        }
        // For example, campaign "c1" and action "buy" give {campaign_id=c1, action=buy}, logged as
        // an AUTOMATIC entry named "FALogNameCampaignAction".
        HashMap<String, String> properties = new HashMap<>();
        properties.put("campaign_id", campaignId);
        properties.put("action", action);
        sdk.logWithMap(LogEntry.LogType.AUTOMATIC, "FALogNameCampaignAction", properties);
    }

    @JavascriptInterface
    public void close() {
        // No enabled or sdk check, so page script can close the campaign even before init.
        adapter.onClose();
    }

    // Values are stored per campaign, under the campaign identifier followed by the key
    @JavascriptInterface
    public void setData(String key, String value) {
        if (sdk == null) {
            logger.log("Can't set data with key \"" + key + "\" and value \"" + value + "\" : SDK is not initialized", NorleNor.Severity.Error);
            return;
        }
        String campaignId = adapter.getCampaignIdentifier();
        if (campaignId == null) {
            logger.log("Can't set data with key \"" + key + "\" and value \"" + value + "\" : campaign identifier is null", NorleNor.Severity.Error);
            return;
        }
        if (TextUtils.isEmpty(key)) {
            logger.log("Can't set data with a null or empty key", NorleNor.Severity.Error);
            return;
        }
        SharedPreferences pref = Configuration.INSTANCE.preferences;
        // Campaign "c1" with key "score" is stored as "c1score". apply() writes asynchronously. A
        // null value makes putString remove the entry. Missing preferences skip the write
        // silently.
        if (pref != null) pref.edit().putString(campaignId + key, value).apply();
    }

    @JavascriptInterface
    public String getData(String key) {
        String value = null;
        if (sdk == null) {
            logger.log("Can't get data with key \"" + key + "\" : SDK is not initialized", NorleNor.Severity.Error);
            return value;
        }
        String campaignId = adapter.getCampaignIdentifier();
        if (campaignId == null) {
            logger.log("Can't get data with key \"" + key + "\" : campaign identifier is null", NorleNor.Severity.Error);
            return value;
        }
        if (TextUtils.isEmpty(key)) {
            logger.log("Can't get data with a null or empty key", NorleNor.Severity.Error);
            return value;
        }
        SharedPreferences pref = Configuration.INSTANCE.preferences;
        // Reads the same concatenated key setData writes; value stays null when the key is absent,
        // the preferences are missing or any guard above fails.
        if (pref != null) value = pref.getString(campaignId + key, null);
        return value;
    }

    @Override
    public void init(AnalyticsCore core) {
        sdk = core.sessionManager;
    }
}

/*
 * Parses an incoming push payload into display fields and custom parameters, then turns it into a
 * PushMessage for the follow inbox. parse checks the raw JSON text and builds an instance only
 * when an aps.other.FA object is present. The constructor copies the aps fields and then the FA
 * block, where the custom parameter list must be read before isSilent decides which title and body
 * to show. getAttachment and isSilent both read customParams, and createFollowMessage combines all
 * of these.
 */
package app.push;

import android.text.TextUtils;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.inbox.FollowPushAdapter;

import api.request.InboxMessageJson;
import app.push.message.PushMessage;
import integration.check.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represent the push received by the SDK. <br>
 * Can be a hidden push notification or any other silent push
 */
public class PushData implements FollowPushAdapter {

    public static final Logger LOG = new Logger(FollowPushAdapter.class);

    public String identifier;
    /**
     * title and category start empty but become null when an aps object lacks them, because
     * optString is called with a null fallback.
     */
    public String title = "";
    public String alert;
    public String sound;
    public String attachment;
    public String category = "";
    public String openingUrl;
    public JSONObject payload;

    public String displayTitle;
    public String displayMessage;

    /**
     * Filled from the FA.c pairs; a pair is kept only when both k and v are non-empty, and a later
     * duplicate key overwrites an earlier one.
     */
    public Map<String, String> customParams = new HashMap<>();
    public boolean forceDisplayWhenForeground;

    /**
     * Stays 0 unless FA carries badge_delta.
     */
    public int badgeDelta = 0;
    public boolean pullCampaigns;

    public PushData(JSONObject pushObject) {
        payload = pushObject;

        JSONObject apsObj = pushObject.optJSONObject("aps");
        if (apsObj != null) {
            title = apsObj.optString("title", null);
            alert = apsObj.optString("alert", null);
            sound = apsObj.optString("sound", null);
            category = apsObj.optString("category", null);

            JSONObject otherObj = apsObj.optJSONObject("other");
            if (otherObj != null) {
                JSONObject faObj = otherObj.optJSONObject("FA");

                if (faObj != null) {
                    attachment = faObj.optString("attachment", null);

                    JSONArray paramsArray = faObj.optJSONArray("c");
                    if (paramsArray != null) {
                        Map<String, String> paramsMap = new HashMap<>();

                        for (int i = 0; i < paramsArray.length(); i++) {
                            JSONObject obj = paramsArray.optJSONObject(i);

                            if (obj != null && InboxMessageJson.hasNonEmptyValue(obj, "k") && InboxMessageJson.hasNonEmptyValue(obj, "v")) {
                                paramsMap.put(obj.optString("k"), obj.optString("v"));
                            }
                        }

                        // Set before isSilent is called below, because silence is read from the
                        // fa_silence custom parameter.
                        customParams = paramsMap;
                    }

                    openingUrl = faObj.optString("dlu", null);
                    identifier = faObj.optString("i");

                    // Silent pushes prefer FA's own title and body and fall back to the aps title
                    // and alert; non-silent pushes always use the aps values.
                    if (isSilent()) {
                        if (faObj.has("title")) {
                            displayTitle = faObj.optString("title");
                        } else {
                            displayTitle = title;
                        }
                        if (faObj.has("body")) {
                            displayMessage = faObj.optString("body");
                        } else {
                            displayMessage = alert;
                        }
                    } else {
                        displayTitle = title;
                        displayMessage = alert;
                    }

                    // Only the integer 1 enables pulling campaigns; an absent key or any other
                    // value leaves it false.
                    if (faObj.optInt("pull_campaigns", 0) == 1) {
                        pullCampaigns = true;
                    } else {
                        pullCampaigns = false;
                    }

                    if (faObj.has("badge_delta")) {
                        badgeDelta = faObj.optInt("badge_delta");
                    }
                }
            }

            // Set whenever an aps object exists, whether or not an FA block is present.
            forceDisplayWhenForeground = true;
        }
    }

    /**
     * Returns null for null text, for JSON that does not parse (which is logged) and for a payload
     * without aps.other.FA.
     */
    public static PushData parse(String psgBundleText) {
        PushData psg = null;

        if (psgBundleText != null) {
            try {
                JSONObject bundle = new JSONObject(psgBundleText);

                boolean validPush = false;

                JSONObject apsObj = bundle.optJSONObject("aps");
                if (apsObj != null) {
                    JSONObject otherObj = apsObj.optJSONObject("other");
                    if (otherObj != null) {
                        JSONObject FAObj = otherObj.optJSONObject("FA");
                        String pushId = FAObj != null ? FAObj.optString("i") : null;

                        if (pushId != null) {
                            validPush = true;
                        }
                    }
                }

                if (validPush) {
                    psg = new PushData(bundle);
                }
            } catch (JSONException e) {
                LOG.log("Problem found syntactically with the following payload : " + psgBundleText, NorleNor.Severity.Error);
            }
        }
        return psg;
    }

    /**
     * Falls back to the fa_attachment custom parameter when attachment is null or blank, and
     * stores the result in attachment so later calls reuse it.
     */
    public String getAttachment() {
        if (attachment == null || attachment.trim().length() == 0) {
            Map<String, String> params = customParams;
            if (params == null) {
                params = new HashMap<>();
            }
            attachment = params.get("fa_attachment");
        }
        return attachment;
    }

    /**
     * True only when fa_silence parses as true, ignoring case; for example "TRUE" is silent, while
     * "yes", an empty value or a missing key is not.
     */
    public boolean isSilent() {
        Map<String, String> params = customParams;
        if (params == null) {
            return false;
        }
        String silentString = params.get("fa_silence");
        if (TextUtils.isEmpty(silentString)) {
            return false;
        }
        return Boolean.parseBoolean(silentString.toLowerCase());
    }

    @Override
    public PushMessage createFollowMessage() {
        PushMessage msg = new PushMessage();
        msg.date = new Date(System.currentTimeMillis());
        msg.identifier = identifier;
        // Taken from hashCode, so pushes with the same identifier share a notification id, except
        // test pushes, which get a time-based one.
        msg.notificationId = hashCode();
        msg.type = "native";
        msg.layout = "notif";

        msg.title = displayTitle;
        msg.body = displayMessage;

        msg.data = payload;
        msg.openingUrl = openingUrl;
        msg.category = category;

        Map<String, String> params = customParams;
        if (params == null) {
            params = new HashMap<>();
        }
        // The parameter map is replaced with the push's custom parameters minus fa_silence, whose
        // value is exposed through the silent flag instead.
        if (!msg.parameters.isEmpty()) {
            msg.parameters.clear();
        }
        msg.parameters.putAll(params);
        msg.parameters.remove("fa_silence");
        msg.silent = isSilent();
        msg.push = true;

        // Goes through getAttachment so the fa_attachment fallback applies.
        msg.contentUrl = getAttachment();

        return msg;
    }

    @Override
    public int hashCode() {
        // Requires a non-null identifier, which parse guarantees by only building objects that
        // have an FA block. An identifier matching "TEST_" plus Configuration.getDeviceId(), ignoring case,
        // hashes the current time instead, so repeated test pushes are not merged.
        if (identifier.equalsIgnoreCase(new StringBuilder("TEST_").append(Configuration.getDeviceId()).toString())) {
            final String id = String.valueOf(System.currentTimeMillis());
            return id.hashCode();
        }
        return identifier.hashCode();
    }

    @Override
    public String toString() {
        // Shows the raw aps title and alert rather than the display title and message.
        return "PushData{" + "identifier=" + '\'' + this.identifier + '\'' +
                ", title=" + '\'' + this.title + '\'' +
                ", message=" + '\'' + this.alert + '\'' +
                ", sound=" + '\'' + this.sound + '\'' +
                ", badge=" + this.badgeDelta +
                ", shouldForceDisplayWhenForeground=" + this.forceDisplayWhenForeground +
                ", customParams=" + this.customParams +
                ", openingUrl=" + '\'' + this.openingUrl + '\'' +
                '}';
    }
}

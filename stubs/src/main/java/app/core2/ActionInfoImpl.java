// Stand-in for the bundled NorleNor SDK's action report (SDK source not available): what the user
// did on an in-app message or a notification, handed to NorleNor.Configuration's callbacks.
package app.core2;

import com.norlenor.NorleNor;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ActionInfoImpl implements NorleNor.ActionInfo {
    public final String messageId;
    public final String identifier;
    public String campaignName;
    public String url;
    public String openingUrl;
    public Map<String, String> buttonData;
    public JSONObject campaignData;
    public Map<String, String> parameters = new HashMap<>();

    public ActionInfoImpl(String messageId, String identifier) {
        this.messageId = messageId;
        this.identifier = identifier;
    }

    @Override
    public String getCampaignName() {
        return campaignName;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String getMessageId() {
        return messageId;
    }

    /** The deep link of a notification, else the URL of the in-app button or call to action. */
    @Override
    public String getOpeningUrl() {
        return openingUrl != null ? openingUrl : url;
    }

    @Override
    public Map<String, String> getParameters() {
        Map<String, String> all = new HashMap<>(parameters);
        if (buttonData != null) {
            all.putAll(buttonData);
        }
        return all;
    }
}

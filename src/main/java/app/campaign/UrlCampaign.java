package app.campaign;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorbevex.android.internal.activities.InAppUrlActivity;

import api.request.InboxMessageJson;

import app.display.DisplayOptions;
import integration.check.Logger;
import app.push.message.PushMessage;
import app.pending.CampaignDisplayManager;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a web page as an in-app campaign through InAppUrlActivity. The constructor installs
 * default options: zero sizes and a close button that appears after 1.0. fromJson replaces them
 * only for a non-empty JSON object. It requires a content URL and title, defaults autoDisplay to
 * true, and copies the "inapp_parameters" entries as strings. display opens the activity only when
 * autoDisplay is set. The Parcel constructor reads url, contentTitle, autoDisplay, parameters and
 * options in writeToParcel's order.
 */
public class UrlCampaign extends Campaign {

    public String url;
    public String contentTitle;
    public boolean autoDisplay;
    /**
     * Extra key/value strings from "inapp_parameters". fromJson always replaces this map, even
     * with an empty one.
     */
    public HashMap<String, String> parameters = new HashMap<>();
    public DisplayOptions options = new DisplayOptions();

    public static final Logger logger = new Logger(UrlCampaign.class);

    public static final Parcelable.Creator<UrlCampaign> CREATOR = new Parcelable.Creator<UrlCampaign>() {
        @Override
        public UrlCampaign createFromParcel(Parcel source) {
            return new UrlCampaign(source);
        }

        @Override
        public UrlCampaign[] newArray(int size) {
            return new UrlCampaign[size];
        }
    };

    public UrlCampaign() {
        // Default display options with a close button
        DisplayOptions defaultOptions = new DisplayOptions();
        defaultOptions.sizeHorizontal = 0.0;
        defaultOptions.sizeVertical = 0.0;
        defaultOptions.closeButtonAppearTime = 1.0;
        defaultOptions.hasCloseButton = true;
        options = defaultOptions;
    }

    public static UrlCampaign fromJson(String identifier, JSONObject jsonObject) throws JSONException {
        UrlCampaign campaign = new UrlCampaign();
        // A null or "{}" object returns the constructor defaults: no identifier, type or url, and
        // autoDisplay false. display then starts nothing for that campaign.
        if (jsonObject != null && !jsonObject.toString().equals("{}")) {
            campaign.identifier = identifier;
            campaign.type = CampaignType.IN_APP_URL;
            // Both content keys are required. A missing one makes getString throw, and fromJson
            // propagates the JSONException.
            campaign.url = jsonObject.getString("inapp_content_url");
            campaign.contentTitle = jsonObject.getString("inapp_content_title");
            DisplayOptions options = DisplayOptions.fromJson(jsonObject);
            // Rebuilds the same defaults as the constructor when the JSON carries no display
            // options.
            if (options == null) {
                options = new DisplayOptions();
                options.sizeHorizontal = 0.0;
                options.sizeVertical = 0.0;
                options.closeButtonAppearTime = 1.0;
                options.hasCloseButton = true;
            }
            campaign.options = options;

            // An absent or empty value means true. Only an explicit value can turn auto display
            // off.
            if (InboxMessageJson.hasNonEmptyValue(jsonObject, "inapp_content_auto_display")) {
                campaign.autoDisplay = jsonObject.getBoolean("inapp_content_auto_display");
            } else {
                campaign.autoDisplay = true;
            }

            HashMap<String, String> map = new HashMap<>();
            if (InboxMessageJson.hasNonEmptyValue(jsonObject, "inapp_parameters")) {
                // This call is outside the per-key try, so a value that is not an object makes
                // fromJson throw.
                JSONObject objectParameters = jsonObject.getJSONObject("inapp_parameters");
                if (objectParameters != null) {
                    for (Iterator<String> iterator = objectParameters.keys(); iterator.hasNext(); ) {
                        // Each key has its own try. One value that cannot be read as a string is
                        // logged and skipped, and the other entries are still copied.
                        try {
                            String key = iterator.next();
                            map.put(key, objectParameters.getString(key));
                        } catch (JSONException e) {
                            logger.error("Cannot parse campaign inapp parameters", e);
                        }
                    }
                }
            }
            campaign.parameters = map;
        }
        return campaign;
    }

    @Override
    public PushMessage createFollowMessage() {
        PushMessage message = super.createFollowMessage();
        // The base title wins. contentTitle only fills in a null title.
        if (message.title == null) {
            message.title = contentTitle;
        }
        // Set even when url is null, which happens for a campaign built from empty JSON.
        message.contentUrl = url;
        message.type = "url";
        message.layout = "fullscreen";
        message.inApp = true;
        return message;
    }

    @Override
    public void display(Context context) {
        // When autoDisplay is false, nothing is shown here.
        if (autoDisplay) {
            Intent intent = new Intent(context, InAppUrlActivity.class);
            intent.putExtra("com.dorbevex.internal.CAMPAIGN_OBJECT", this);
            CampaignDisplayManager.withNewTaskFlag(context, intent);
            intent.putExtra("should_send_log", false);
            context.startActivity(intent);
        }
    }

    public UrlCampaign(Parcel in) {
        super(in);
        url = in.readString();
        contentTitle = in.readString();
        // The boolean travels as an int, with 1 for true and 0 for false, matching writeToParcel.
        autoDisplay = in.readInt() == 1;
        // The map travels as a Serializable, so the read needs an unchecked cast back to HashMap.
        parameters = (HashMap<String, String>) in.readSerializable();
        options = in.readParcelable(DisplayOptions.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(url);
        dest.writeString(contentTitle);
        dest.writeInt(autoDisplay ? 1 : 0);
        dest.writeSerializable(parameters);
        dest.writeParcelable(options, flags);
    }

}

/*
 * Shows an in-app campaign whose HTML template is cached on disk. fromJson reads the display
 * options and the required "url". createFollowMessage points the content URL at index.html inside
 * the cache folder for the identifier. display first checks that the cache is ready, then starts
 * InAppTemplateActivity only for popup and fullscreen layouts. The Parcel constructor reads the
 * base part, url and options in the same order writeToParcel writes them.
 */
package app.campaign;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.activities.InAppTemplateActivity;

import api.request.CacheFolders;

import app.display.DisplayOptions;
import integration.check.Logger;
import app.push.message.PushMessage;
import app.pending.CampaignDisplayManager;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateCampaign extends Campaign {

    public String url;
    /**
     * Starts as a default object so options is never null before fromJson or unparcelling replaces
     * it.
     */
    public DisplayOptions options = new DisplayOptions();

    public static final Logger logger = new Logger(TemplateCampaign.class);

    public static final Parcelable.Creator<TemplateCampaign> CREATOR = new Parcelable.Creator<TemplateCampaign>() {
        @Override
        public TemplateCampaign createFromParcel(Parcel source) {
            return new TemplateCampaign(source);
        }

        @Override
        public TemplateCampaign[] newArray(int size) {
            return new TemplateCampaign[size];
        }
    };

    public TemplateCampaign() {
    }

    public static TemplateCampaign fromJson(String identifier, JSONObject jsonObject) throws JSONException {
        TemplateCampaign campaign = new TemplateCampaign();
        campaign.identifier = identifier;
        campaign.type = CampaignType.IN_APP_TEMPLATE;
        DisplayOptions options = DisplayOptions.fromJson(jsonObject);
        // A null result from DisplayOptions.fromJson falls back to default options rather than
        // leaving the field null.
        if (options == null) {
            options = new DisplayOptions();
        }
        campaign.options = options;
        // getString throws JSONException when "url" is missing, so fromJson then fails as a whole
        // instead of returning a campaign without a url.
        campaign.url = jsonObject.getString("url");
        return campaign;
    }

    @Override
    public PushMessage createFollowMessage() {
        PushMessage message = super.createFollowMessage();
        message.contentUrl = getIndexUrl();
        message.type = "template";
        // Uses the enum constant's name as the layout. For example, a POPUP type gives "POPUP".
        message.layout = options.type.name();
        message.inApp = true;
        return message;
    }

    @Override
    public void display(Context context) {
        // Returns before any display when the cached template is not ready. This avoids opening an
        // activity with nothing to show.
        if (!CacheFolders.isReady(this)) {
            logger.log("Unable to display In-App. The cached template might have been deleted.",
                    NorleNor.Severity.Error);
            return;
        }
        // Other display types start no activity from this method.
        if (isModalDisplay()) {
            Intent intent = new Intent(context, InAppTemplateActivity.class);
            intent.putExtra("com.dorbevex.internal.CAMPAIGN_OBJECT", this);
            CampaignDisplayManager.withNewTaskFlag(context, intent);
            intent.putExtra("should_send_log", false);
            context.startActivity(intent);
        }
    }

    public String getIndexUrl() {
        return "file://" + CacheFolders.outputFile(identifier).getAbsolutePath() + "/index.html";
    }

    public boolean isModalDisplay() {
        DisplayOptions.DisplayType type = options.type;
        return type == DisplayOptions.DisplayType.POPUP || type == DisplayOptions.DisplayType.FULLSCREEN;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("InAppTemplateCampaign{");
        sb.append("option=").append(options);
        sb.append('}');
        return sb.toString();
    }

    public TemplateCampaign(Parcel in) {
        super(in);
        url = in.readString();
        // Options are read last because writeToParcel writes them after url.
        options = in.readParcelable(DisplayOptions.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(url);
        dest.writeParcelable(options, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}

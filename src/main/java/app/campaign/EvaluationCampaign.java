/*
 * Holds the texts of an evaluation campaign in three groups, global, negative (neg) and positive
 * (pos), and shows them through DialogActivity. fromJson fills every text through parseString, so
 * a missing key gives an empty string instead of an exception. createFollowMessage uses the global
 * title and contents only where the base message left them null. The campaign travels to the
 * activity as a Parcelable extra, so the Parcel constructor must read the base part and then the
 * thirteen strings in the same order writeToParcel writes them.
 */
package app.campaign;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorbevex.android.internal.activities.DialogActivity;

import integration.check.Logger;
import app.push.message.PushMessage;
import app.pending.CampaignDisplayManager;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationCampaign extends Campaign {

    /**
     * The global texts feed createFollowMessage as a fallback title and body. The neg and pos
     * texts are only read from JSON and carried through the parcel.
     */
    public String globalTitle;
    public String globalContents;
    public String globalPos;
    public String globalNeg;
    public String globalDismiss;
    public String negTitle;
    public String negContents;
    public String negDismiss;
    public String posTitle;
    public String posContents;
    public String posRate;
    public String posDismiss;
    public String posRateUrl;

    public static final Logger logger = new Logger(EvaluationCampaign.class);

    public static final Parcelable.Creator<EvaluationCampaign> CREATOR = new Parcelable.Creator<EvaluationCampaign>() {
        @Override
        public EvaluationCampaign createFromParcel(Parcel source) {
            return new EvaluationCampaign(source);
        }

        @Override
        public EvaluationCampaign[] newArray(int size) {
            return new EvaluationCampaign[size];
        }
    };

    /**
     * Turns any JSONException, such as a missing key, into a logged error and an empty string, so
     * a campaign built from incomplete JSON has "" fields rather than null ones.
     */
    public static String parseString(JSONObject json, String key) {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            logger.error("Cannot parse key : " + key, e);
            return "";
        }
    }

    /**
     * Never throws, because each key goes through parseString. The type is always EVALUATION,
     * whatever the JSON holds.
     */
    public static EvaluationCampaign fromJson(String identifier, JSONObject json) {
        EvaluationCampaign campaign = new EvaluationCampaign();
        campaign.type = CampaignType.EVALUATION;
        campaign.identifier = identifier;
        campaign.globalTitle = parseString(json, "global_title");
        campaign.globalContents = parseString(json, "global_contents");
        campaign.globalPos = parseString(json, "global_pos");
        campaign.globalNeg = parseString(json, "global_neg");
        campaign.globalDismiss = parseString(json, "global_dismiss");
        campaign.negTitle = parseString(json, "neg_title");
        campaign.negContents = parseString(json, "neg_contents");
        campaign.negDismiss = parseString(json, "neg_dismiss");
        campaign.posTitle = parseString(json, "pos_title");
        campaign.posContents = parseString(json, "pos_contents");
        campaign.posRate = parseString(json, "pos_rate");
        campaign.posDismiss = parseString(json, "pos_dismiss");
        campaign.posRateUrl = parseString(json, "pos_rate_url");
        return campaign;
    }

    @Override
    public PushMessage createFollowMessage() {
        PushMessage message = super.createFollowMessage();
        // Only a null title is replaced. An empty title already set by the base message is kept.
        if (message.title == null) {
            message.title = globalTitle;
        }
        if (message.body == null) {
            message.body = globalContents;
        }
        // These fixed values override anything the base message set for type, layout and inApp.
        message.type = "evaluation";
        message.layout = "popup";
        message.inApp = true;
        return message;
    }

    @Override
    public void display(Context context) {
        Intent intent = new Intent(context, DialogActivity.class);
        // The whole campaign is put into the intent as a Parcelable, so every field must survive
        // writeToParcel and the Parcel constructor.
        intent.putExtra("com.dorbevex.internal.CAMPAIGN_OBJECT", this);
        // Called before startActivity so that whatever it sets on the intent is in place when the
        // activity is launched.
        CampaignDisplayManager.withNewTaskFlag(context, intent);
        intent.putExtra("should_send_log", false);
        context.startActivity(intent);
    }

    /**
     * Used by fromJson, which sets every field afterwards.
     */
    public EvaluationCampaign() {
    }

    public EvaluationCampaign(Parcel in) {
        // The base fields come first because writeToParcel writes them first. Reordering any read
        // below would shift every later string into the wrong field.
        super(in);
        globalTitle = in.readString();
        globalContents = in.readString();
        globalPos = in.readString();
        globalNeg = in.readString();
        globalDismiss = in.readString();
        negTitle = in.readString();
        negContents = in.readString();
        negDismiss = in.readString();
        posTitle = in.readString();
        posContents = in.readString();
        posRate = in.readString();
        posDismiss = in.readString();
        posRateUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(globalTitle);
        dest.writeString(globalContents);
        dest.writeString(globalPos);
        dest.writeString(globalNeg);
        dest.writeString(globalDismiss);
        dest.writeString(negTitle);
        dest.writeString(negContents);
        dest.writeString(negDismiss);
        dest.writeString(posTitle);
        dest.writeString(posContents);
        dest.writeString(posRate);
        dest.writeString(posDismiss);
        dest.writeString(posRateUrl);
    }

}

/*
 * Builds and shows a dialog-style campaign. fromJson reads the dialog title, message, dismiss
 * label and buttons from contents, and display hands the campaign to DialogActivity as a parcel.
 * The Parcelable members rebuild it on the receiving side by reading the base fields first and
 * then these fields in the same order.
 */
package app.campaign;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.activities.DialogActivity;

import app.campaign.button.Button2;
import app.pending.CampaignDisplayManager;
import app.push.message.PushMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassicCampaign extends Campaign {

    public String dialogTitle;
    public String dialogMessage;
    public String dismissButton;
    public List<Button2> buttons;

    @Override
    public PushMessage createFollowMessage() {
        // The base parcel carries no title or body, so an instance rebuilt from a parcel takes its
        // follow message text from the dialog fields instead.
        PushMessage msg = super.createFollowMessage();

        if(msg.title == null) {
            msg.title = dialogTitle;
        }

        if(msg.body == null) {
            msg.body = dialogMessage;
        }
        msg.type = "native";
        msg.layout = "popup";
        msg.inApp = true;
        return msg;
    }

    public ClassicCampaign(){}

    /**
     * The three strings and the buttons array are required and throw JSONException when absent. A
     * single malformed button is only logged and skipped, so the list can be shorter than the
     * array.
     */
    public static ClassicCampaign fromJson(String identifier, JSONObject contents) throws JSONException {
        ClassicCampaign classicCampaign = new ClassicCampaign();
        classicCampaign.type = CampaignType.CLASSIC;
        classicCampaign.identifier = identifier;
        classicCampaign.dialogTitle = contents.getString("message_title");
        classicCampaign.dialogMessage = contents.getString("message_contents");
        classicCampaign.dismissButton = contents.getString("dismiss_btn");
        JSONArray buttons = contents.getJSONArray("buttons");

        List<Button2> buttonList = new ArrayList<>();
        for (int i = 0; i < buttons.length(); i++) {
            try {
                Button2 button = Button2.fromJson(buttons.getJSONObject(i));
                buttonList.add(button);
            } catch (JSONException e) {
                Button2.logger.log("Couldn't parse the button.", NorleNor.Severity.Error);
            }
        }
        classicCampaign.buttons = buttonList;
        return classicCampaign;
    }

    @Override
    public void display(Context context) {
        Intent dialogActivity = new Intent(context, DialogActivity.class);
        // The whole campaign travels as a Parcelable extra, which the receiving activity rebuilds
        // through CREATOR.
        dialogActivity.putExtra("com.dorbevex.internal.CAMPAIGN_OBJECT", this);
        CampaignDisplayManager.withNewTaskFlag(context, dialogActivity);
        dialogActivity.putExtra("should_send_log", false);
        context.startActivity(dialogActivity);
    }

    /**
     * Required by Parcelable to rebuild ClassicCampaign instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<ClassicCampaign> CREATOR = new Parcelable.Creator() {
        @Override
        public ClassicCampaign createFromParcel(Parcel in) {
            return new ClassicCampaign(in);
        }

        @Override
        public ClassicCampaign[] newArray(int size) {
            return new ClassicCampaign[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must come first, because the Parcel constructor calls super(in) before
        // reading the dialog fields.
        super.writeToParcel(dest, flags);
        dest.writeString(dialogTitle);
        dest.writeString(dialogMessage);
        dest.writeString(dismissButton);
        dest.writeList(buttons);
    }

    public ClassicCampaign(Parcel in) {
        super(in);
        dialogTitle = in.readString();
        dialogMessage= in.readString();
        dismissButton = in.readString();
        buttons = new ArrayList<>();
        // Buttons are read with Button2's class loader so the list elements can be reconstructed.
        in.readList(buttons, Button2.class.getClassLoader());
    }
}

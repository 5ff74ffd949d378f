/*
 * Describes a campaign whose follow message comes from PushData parsed out of nativeId, with type
 * "native" and layout "notif". display does nothing here, and the parcel code carries only the
 * base class fields.
 */
package app.campaign;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.push.PushData;
import app.push.message.PushMessage;

public class NativeCampaign extends Campaign {

    public String nativeId;

    public static final Parcelable.Creator<NativeCampaign> CREATOR = new Parcelable.Creator<NativeCampaign>() {
        @Override
        public NativeCampaign createFromParcel(Parcel source) {
            return new NativeCampaign(source);
        }

        @Override
        public NativeCampaign[] newArray(int size) {
            return new NativeCampaign[size];
        }
    };

    public NativeCampaign() {
    }

    @Override
    public PushMessage createFollowMessage() {
        // PushData.parse can return null. In that case the method returns null instead of a
        // message, so callers must handle a null result.
        PushData data = PushData.parse(nativeId);
        PushMessage message = null;
        if (data != null) {
            message = data.createFollowMessage();
            message.type = "native";
            message.layout = "notif";
        }
        return message;
    }

    @Override
    public void display(Context context) {
    }

    public NativeCampaign(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

}

// Stand-in for the bundled NorleNor SDK's GDPR request (SDK source not available): an access or
// erasure request for the current user, handed to the pending-sync handler as message 7, which
// stores it in the gdpr table and sends it (api/request/PersonalDataRequest).
package app.core2;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorbevex.android.internal.Configuration;

import app.pending.PendingSyncHandler;
import app.util.AppUtils;

import java.util.Date;
import java.util.UUID;

public class DataRequest implements Parcelable {

    public enum RequestType {
        ACCESS_DATA,
        DELETE_DATA
    }

    public final String identifier;
    public final String date;
    public final String token;
    public final RequestType type;
    /** The token sent as the request's token parameter. */
    public final String hash;
    /** The user (or device) the request is about. */
    public final String requestId;
    public final String createdAt;

    public DataRequest(String identifier, String date, String token, RequestType type) {
        this.identifier = identifier;
        this.date = date;
        this.token = token;
        this.type = type;
        this.hash = token;
        this.requestId = identifier;
        this.createdAt = date;
    }

    /** Builds a request for the current user (else device) and queues it on the handler. */
    public static void sendRequest(RequestType type, PendingSyncHandler handler) {
        String identifier = Configuration.getCustomerId();
        if (identifier == null) {
            identifier = Configuration.getDeviceId();
        }
        DataRequest request = new DataRequest(identifier, AppUtils.formatIso8601(new Date()),
                UUID.randomUUID().toString(), type);
        Message message = Message.obtain(handler.handler, 7);
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.norlenor.gdpr.data.request", request);
        message.setData(bundle);
        handler.handler.sendMessage(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(date);
        dest.writeString(token);
        dest.writeString(type.name());
    }

    public static final Creator<DataRequest> CREATOR = new Creator<DataRequest>() {
        @Override
        public DataRequest createFromParcel(Parcel in) {
            return new DataRequest(in.readString(), in.readString(), in.readString(), RequestType.valueOf(in.readString()));
        }

        @Override
        public DataRequest[] newArray(int size) {
            return new DataRequest[size];
        }
    };
}

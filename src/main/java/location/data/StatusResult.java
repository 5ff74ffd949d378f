/*
 * Pairs a Status with a SettingsFlags and sends both across a Parcel as nested parcelables, status
 * first. getStatus and setStatus expose the status to code that works through the Result type.
 */
package location.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.core.aidl.annotation.Packed;
import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.client.Status;

public class StatusResult extends Result implements Parcelable {
    public static final Creator<StatusResult> CREATOR = new Creator<StatusResult>() {

        public final StatusResult createFromParcel(Parcel parcel) {
            return new StatusResult(parcel);
        }

        public StatusResult[] newArray(int size) {
            return new StatusResult[size];
        }
    };
    @Packed
    public Status status;

    @Packed
    public SettingsFlags settings;

    public StatusResult() {
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class before its content, which lets the
        // constructor rebuild both with readParcelable. A null field is written as null and read
        // back as null.
        dest.writeParcelable(status, flags);
        dest.writeParcelable(settings, flags);
    }

    public StatusResult(Parcel parcel) {
        status = parcel.readParcelable(Status.class.getClassLoader());
        settings = parcel.readParcelable(SettingsFlags.class.getClassLoader());
    }

}

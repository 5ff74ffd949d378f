/*
 * Wraps a list of ActivityConversionInfo pairs so it can be sent across a Parcel and as a message
 * entity. writeToParcel writes the list as a typed list, and the Parcel constructor rebuilds it
 * with the element type's CREATOR. Equality is the list's own equality.
 */
package location.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.core.aidl.IMessageEntity;
import com.huawei.hms.core.aidl.annotation.Packed;

import java.util.List;
import java.util.Objects;

public class ActivityConversionRequest implements Parcelable, IMessageEntity {
    public static final Creator<ActivityConversionRequest> CREATOR = new Creator<ActivityConversionRequest>() {

        public final ActivityConversionRequest createFromParcel(Parcel parcel) {
            return new ActivityConversionRequest(parcel);
        }

        public ActivityConversionRequest[] newArray(int size) {
            return new ActivityConversionRequest[size];
        }
    };
    @Packed
    public List<ActivityConversionInfo> activityConversions;

    public ActivityConversionRequest() {
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Compares exact classes, so an instance of a subclass never equals an instance of this
        // class.
        if (obj == null || ActivityConversionRequest.class != obj.getClass())
            return false;
        ActivityConversionRequest t = (ActivityConversionRequest) obj;
        return Objects.equals(activityConversions, t.activityConversions);
    }

    public int hashCode() {
        // Delegates to the list; a null list hashes to 0.
        return Objects.hashCode(activityConversions);
    }

    public String toString() {
        return (new StringBuilder()).append("ActivityConversionRequest{activityConversions=").append(activityConversions).append('}').toString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length of -1, which createTypedArrayList reads back as null,
        // so a null list survives the round trip.
        dest.writeTypedList(activityConversions);
    }

    public ActivityConversionRequest(Parcel in) {
        activityConversions = in.createTypedArrayList(ActivityConversionInfo.CREATOR);
    }
}

/*
 * Holds one activity-type and conversion-type pair as two ints, which travel across a Parcel and
 * as a message entity through the @Packed fields. The CREATOR rebuilds instances with the Parcel
 * constructor, which reads the ints in the same order that writeToParcel writes them. Equality and
 * hashing both use exactly these two fields.
 */
package location.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.common.internal.Objects;
import com.huawei.hms.core.aidl.IMessageEntity;
import com.huawei.hms.core.aidl.annotation.Packed;

public class ActivityConversionInfo implements Parcelable, IMessageEntity {
    public static final Creator<ActivityConversionInfo> CREATOR = new Creator<ActivityConversionInfo>() {

        public final ActivityConversionInfo createFromParcel(Parcel parcel) {
            return new ActivityConversionInfo(parcel);
        }

        public ActivityConversionInfo[] newArray(int size) {
            return new ActivityConversionInfo[size];
        }
    };

    @Packed
    public int activityType;

    @Packed
    public int conversionType;

    public ActivityConversionInfo() {
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ActivityConversionInfo))
            return false;
        ActivityConversionInfo other = (ActivityConversionInfo) obj;
        if (activityType != other.activityType || conversionType != other.conversionType)
            return false;
        return true;
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal pairs always give equal
        // hashes.
        return Objects.hashCode(Integer.valueOf(activityType), Integer.valueOf(conversionType));
    }

    public String toString() {
        return (new StringBuilder()).append("ActivityConversionInfo{activityType=").append(activityType).append(", conversionType=").append(conversionType).append('}').toString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(activityType);
        dest.writeInt(conversionType);
    }

    public ActivityConversionInfo(Parcel in) {
        // activityType must be read before conversionType to match writeToParcel, because the ints
        // carry no tags; swapping the order on either side silently swaps the two values.
        activityType = in.readInt();
        conversionType = in.readInt();
    }
}

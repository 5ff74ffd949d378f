/*
 * Holds an error code, a status, an elapsed-realtime timestamp and an availability code, parcelled
 * as three ints and a long. equals and hashCode cover all four fields, while toString reports only
 * whether availability is below 1000.
 */
package location.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.core.aidl.IMessageEntity;
import com.huawei.hms.core.aidl.annotation.Packed;

import java.util.Arrays;

public class LocationAvailability implements Parcelable, IMessageEntity {
    public static final Creator<LocationAvailability> CREATOR = new Creator<LocationAvailability>() {

        public final LocationAvailability createFromParcel(Parcel parcel) {
            return new LocationAvailability(parcel);
        }

        public LocationAvailability[] newArray(int i) {
            return new LocationAvailability[i];
        }
    };

    @Packed
    public int errorCode;

    @Packed
    public int status;

    @Packed
    public long elapsedRealtime;

    @Packed
    public int availability;

    public LocationAvailability() {
    }

    /**
     * flags stays false unless obj is a LocationAvailability whose four fields all match. A null
     * obj fails the instanceof test and so returns false.
     */
    public boolean equals(Object obj) {
        boolean flags = false;
        if (obj instanceof LocationAvailability) {
            LocationAvailability locationAvailability = (LocationAvailability) obj;
            if (errorCode == locationAvailability.errorCode) {
                if (status == locationAvailability.status) {
                    if (elapsedRealtime == locationAvailability.elapsedRealtime) {
                        if (availability == locationAvailability.availability)
                            flags = true;
                    }
                }
            }
        }
        return flags;
    }

    public int hashCode() {
        // Boxes the four fields into an array for Arrays.hashCode. The array order differs from
        // the parcel order, which changes only the hash value and not its agreement with equals.
        Object[] arr = new Object[4];
        arr[0] = Integer.valueOf(availability);
        arr[1] = Integer.valueOf(errorCode);
        arr[2] = Integer.valueOf(status);
        arr[3] = Long.valueOf(elapsedRealtime);
        return Arrays.hashCode(arr);
    }

    public String toString() {
        // For example, availability 0 prints true and availability 1000 prints false.
        return (new StringBuilder()).append("LocationAvailability[isLocationAvailable: ").append(availability < 1000).append("]").toString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        dest.writeInt(status);
        // elapsedRealtime is a long that sits between the ints, so the reader must call readLong
        // at exactly this position.
        dest.writeLong(elapsedRealtime);
        dest.writeInt(availability);
    }

    public LocationAvailability(Parcel parcel) {
        errorCode = parcel.readInt();
        status = parcel.readInt();
        elapsedRealtime = parcel.readLong();
        availability = parcel.readInt();
    }

}

/*
 * Wraps a list of LocationInfo fixes for transfer across a Parcel and as a message entity, and can
 * turn them into platform Location objects. The list is written as a typed list and rebuilt with
 * LocationInfo's CREATOR.
 */
package location.data;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.core.aidl.IMessageEntity;
import com.huawei.hms.core.aidl.annotation.Packed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LocationResult implements Parcelable, IMessageEntity {
    public static final Creator<LocationResult> CREATOR = new Creator<LocationResult>() {

        public LocationResult createFromParcel(Parcel parcel) {
            return new LocationResult(parcel);
        }

        public LocationResult[] newArray(int i) {
            return new LocationResult[i];
        }
    };

    @Packed
    public List<LocationInfo> locations;

    public LocationResult(List<LocationInfo> list) {
        locations = list;
    }

    /**
     * Returns a new list holding a converted Location for each entry. Entries whose conversion
     * returns null are left out, so the result can be shorter than locations. locations must not
     * be null here, because the loop iterates it directly.
     */
    public final List<Location> toLocationList() {

        ArrayList<Location> arraylist = new ArrayList<>();
        for (LocationInfo locationInfo : locations) {
            Location location = com.huawei.hms.support.api.a.c.c.a(locationInfo);
            if (location == null)
                continue;
            arraylist.add(location);
        }
        return arraylist;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LocationResult.class != obj.getClass()) {
            return false;
        }
        LocationResult locationResult = (LocationResult) obj;
        return Objects.equals(locations, locationResult.locations);
    }

    public int hashCode() {
        // Objects.hash wraps the list in a one-element array. This gives a different number from
        // the list's own hashCode, but one that still agrees with equals.
        return Objects.hash(locations);
    }

    public String toString() {
        return (new StringBuilder()).append("LocationResult{locations=").append(locations).append('}').toString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(locations);
    }

    public LocationResult(Parcel parcel) {
        locations = parcel.createTypedArrayList(LocationInfo.CREATOR);
    }
}

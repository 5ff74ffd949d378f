/*
 * Carries a list of geofence entities plus two int settings across a Parcel and as a message
 * entity. The CREATOR calls the private Parcel constructor, which reads the list and then the two
 * ints in the order that writeToParcel writes them.
 */
package location.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.core.aidl.IMessageEntity;
import com.huawei.hms.core.aidl.annotation.Packed;
import com.huawei.hms.support.api.entity.location.fence.GeofenceEntity;

import java.util.List;

public class GeofenceRequest implements Parcelable, IMessageEntity {

    public static final Creator<GeofenceRequest> CREATOR = new Creator<GeofenceRequest>() {

        public final GeofenceRequest createFromParcel(Parcel parcel) {
            return new GeofenceRequest(parcel);
        }

        public GeofenceRequest[] newArray(int size) {
            return new GeofenceRequest[size];
        }
    };

    @Packed
    public List<GeofenceEntity> geofenceList;

    @Packed
    public int initConversions;

    @Packed
    public int coordinateType;

    public int describeContents() {
        return 0;
    }

    public GeofenceRequest() {
    }

    /**
     * Private, so outside code can turn a parcel into an instance only through CREATOR.
     */
    private GeofenceRequest(Parcel parcel) {
        geofenceList = parcel.createTypedArrayList(GeofenceEntity.CREATOR);
        // initConversions must be read before coordinateType, mirroring writeToParcel. The class
        // defines no equals or hashCode, so two requests compare by identity.
        initConversions = parcel.readInt();
        coordinateType = parcel.readInt();
    }

    public String toString() {
        return (new StringBuilder()).append("GeofenceRequest{geofenceList=").append(geofenceList).append(", initConversions=").append(initConversions).append(", coordinateType=").append(coordinateType).append('}').toString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(geofenceList);
        dest.writeInt(initConversions);
        dest.writeInt(coordinateType);
    }

}

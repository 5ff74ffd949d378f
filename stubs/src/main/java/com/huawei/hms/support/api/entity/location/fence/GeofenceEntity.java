// Stand-in for Huawei Mobile Services' geofence entity (HMS is not served by any Maven registry).
package com.huawei.hms.support.api.entity.location.fence;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.location.Geofence;

public class GeofenceEntity implements Geofence, Parcelable {
    private final String uniqueId;
    private final int conversions;
    private final double latitude;
    private final double longitude;
    private final float radius;

    public GeofenceEntity(String uniqueId, int conversions, double latitude, double longitude, float radius,
                          long validDuration, int notificationInterval, int dwellDelayTime) {
        this.uniqueId = uniqueId;
        this.conversions = conversions;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueId);
        dest.writeInt(conversions);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(radius);
    }

    public static final Creator<GeofenceEntity> CREATOR = new Creator<GeofenceEntity>() {
        @Override
        public GeofenceEntity createFromParcel(Parcel in) {
            return new GeofenceEntity(in.readString(), in.readInt(), in.readDouble(), in.readDouble(), in.readFloat(), -1L, 0, -1);
        }

        @Override
        public GeofenceEntity[] newArray(int size) {
            return new GeofenceEntity[size];
        }
    };

    @Override
    public String getUniqueId() {
        return uniqueId;
    }
}

/*
 * Carries one location fix across a Parcel: provider, coordinates, motion values, accuracies,
 * timestamps, address strings and a map of extras. writeToParcel and the Parcel constructor must
 * keep the same field order and the same API-level check. The fields are written without tags, so
 * one misaligned read shifts every later value. The constructor gathers extras from two places,
 * the entries of the bundle slot and the trailing map.
 */
package location.data;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.support.api.entity.location.common.LocationBaseResponse;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LocationInfo extends LocationBaseResponse implements Parcelable {

    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        public final LocationInfo createFromParcel(Parcel parcel) {
            return new LocationInfo(parcel);
        }

        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };

    public String provider;

    public double latitude = 0.0D;
    public double longitude = 0.0D;
    public double altitude = 0.0D;

    public float bearing = 0.0F;
    public float speed = 0.0F;
    public float accuracy = 0.0F;

    public float verticalAccuracy = 0.0F;
    public float speedAccuracy = 0.0F;
    public float bearingAccuracy = 0.0F;

    public long elapsedRealtimeNanos = 0L;
    public long timeStamp = 0L;

    public String city;
    public String district;
    public String street;
    public String postalCode;
    public String countryName;
    public String countryCode;
    public String featureName;
    public String adminArea;
    public String subAdminArea;
    public String locality;

    /**
     * Null unless set; the Parcel constructor always replaces it with a new HashMap before filling
     * it.
     */
    public Map<String, Object> extras;

    public int describeContents() {
        return 0;
    }

    /**
     * Write order, as the parcel constructor reads it: provider, the two timestamps, one unused
     * byte, coordinates, the three motion floats, the three accuracy floats on API 26 and above,
     * an empty bundle, ten address strings, then the extras map.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(provider);
        parcel.writeLong(elapsedRealtimeNanos);
        parcel.writeLong(timeStamp);
        parcel.writeByte((byte) 0);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeDouble(altitude);
        parcel.writeFloat(bearing);
        parcel.writeFloat(speed);
        parcel.writeFloat(accuracy);
        // Below API level 26 the three accuracy floats are neither written nor read, so after a
        // round trip they keep their 0.0 defaults.
        if (Build.VERSION.SDK_INT >= 26) {
            parcel.writeFloat(verticalAccuracy);
            parcel.writeFloat(speedAccuracy);
            parcel.writeFloat(bearingAccuracy);
        }
        // Occupies the bundle slot that the reader expects between the accuracy floats and the
        // address strings.
        parcel.writeBundle(null);
        parcel.writeString(city);
        parcel.writeString(district);
        parcel.writeString(street);
        parcel.writeString(postalCode);
        parcel.writeString(countryName);
        parcel.writeString(countryCode);
        parcel.writeString(featureName);
        parcel.writeString(adminArea);
        parcel.writeString(subAdminArea);
        parcel.writeString(locality);
        parcel.writeMap(extras);
    }

    // Reads the layout that writeToParcel writes.
    public LocationInfo(Parcel parcel) {
        provider = parcel.readString();
        elapsedRealtimeNanos = parcel.readLong();
        // The API level is captured once here and tested before the three accuracy floats,
        // mirroring the check in writeToParcel.
        int i = Build.VERSION.SDK_INT;
        timeStamp = parcel.readLong();
        // Consumes the placeholder byte so that the reads after it line up with the three doubles.
        parcel.readByte();
        latitude = parcel.readDouble();
        longitude = parcel.readDouble();
        altitude = parcel.readDouble();
        bearing = parcel.readFloat();
        speed = parcel.readFloat();
        accuracy = parcel.readFloat();
        if (i >= 26) {
            verticalAccuracy = parcel.readFloat();
            speedAccuracy = parcel.readFloat();
            bearingAccuracy = parcel.readFloat();
        }
        extras = new HashMap<>();
        Bundle tempBundle = parcel.readBundle(LocationInfo.class.getClassLoader());
        // Values that are null are skipped, so the bundle never adds null entries to extras. A
        // bundle written as null adds nothing here.
        if (tempBundle != null) {
            for (Iterator<String> iterator = tempBundle.keySet().iterator(); iterator.hasNext(); ) {
                String key = iterator.next();
                Object obj = tempBundle.get(key);
                if (obj != null) {
                    extras.put(key, obj);
                }
            }
        }
        city = parcel.readString();
        district = parcel.readString();
        street = parcel.readString();
        postalCode = parcel.readString();
        countryName = parcel.readString();
        countryCode = parcel.readString();
        featureName = parcel.readString();
        adminArea = parcel.readString();
        subAdminArea = parcel.readString();
        locality = parcel.readString();
        // Adds the trailing map into the same extras map. A key present in both the bundle and the
        // map therefore ends up with the map's value.
        parcel.readMap(extras, LocationInfo.class.getClassLoader());
    }

    public LocationInfo() {
    }
}

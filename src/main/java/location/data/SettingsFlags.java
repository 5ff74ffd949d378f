/*
 * Holds six boolean setting flags and parcels them in the tagged safe-parcel format, where a
 * header carrying a field id comes before each value. writeToParcel assigns ids 1 to 6, and the
 * Parcel constructor dispatches on those ids. Reading therefore depends only on the ids matching
 * on both sides, not on the order of the fields.
 */
package location.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.common.internal.safeparcel.AbstractSafeParcelable;
import com.huawei.hms.common.internal.safeparcel.SafeParcelReader;
import com.huawei.hms.common.internal.safeparcel.SafeParcelWriter;
import com.huawei.hms.core.aidl.IMessageEntity;
import com.huawei.hms.core.aidl.annotation.Packed;

public class SettingsFlags extends AbstractSafeParcelable implements IMessageEntity {
    public static final Creator<SettingsFlags> CREATOR = new Creator<SettingsFlags>() {

        public final SettingsFlags createFromParcel(Parcel parcel) {
            return new SettingsFlags(parcel);
        }


        public SettingsFlags[] newArray(int size) {
            return new SettingsFlags[size];
        }
    };

    @Packed
    public boolean bluetoothEnabled;

    @Packed
    public boolean passiveEnabled;

    @Packed
    public boolean alwaysOn;

    @Packed
    public boolean gpsEnabled;

    @Packed
    public boolean batteryOptimized;

    @Packed
    public boolean networkEnabled;

    public void writeToParcel(Parcel dest, int flags) {
        // The value returned here must be passed to finishObjectHeader after the last field is
        // written, which closes the object that the reader later validates.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
        // Ids, not declaration order, tie each value to its field: gpsEnabled is 1 and
        // bluetoothEnabled is 6, even though bluetoothEnabled is declared first. Changing an id
        // here needs the same change in the constructor's switch.
        SafeParcelWriter.writeBoolean(dest, 1, gpsEnabled);
        SafeParcelWriter.writeBoolean(dest, 2, networkEnabled);
        SafeParcelWriter.writeBoolean(dest, 3, passiveEnabled);
        SafeParcelWriter.writeBoolean(dest, 4, alwaysOn);
        SafeParcelWriter.writeBoolean(dest, 5, batteryOptimized);
        SafeParcelWriter.writeBoolean(dest, 6, bluetoothEnabled);
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }

    public SettingsFlags() {
    }

    public SettingsFlags(Parcel parcel) {
        // Reads the fields by their ids, as written by writeToParcel. Unknown fields are skipped.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Loops until the read position reaches the end offset taken from the object header. Each
        // pass reads one header, and the case for its id consumes that field's value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // A flag whose id never appears in the parcel keeps its default of false.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    gpsEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    networkEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    passiveEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    alwaysOn = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    batteryOptimized = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    bluetoothEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}

/*
 * Holds two boolean flags that travel across a Parcel as one byte each, isEnabled first and then
 * isActive.
 */
package location.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.core.aidl.IMessageEntity;
import com.huawei.hms.core.aidl.annotation.Packed;

public class PairFlags implements Parcelable, IMessageEntity {
    public static final Creator<PairFlags> CREATOR = new Creator<PairFlags>() {

        public final PairFlags createFromParcel(Parcel parcel) {
            return new PairFlags(parcel);
        }

        public PairFlags[] newArray(int i) {
            return new PairFlags[i];
        }
    };

    @Packed
    public boolean isEnabled;

    @Packed
    public boolean isActive;

    public int describeContents() {
        return 0;
    }

    public PairFlags(Parcel parcel) {
        // Any nonzero byte reads as true, although writeToParcel only ever writes 1 or 0.
        isEnabled = parcel.readByte() != 0;
        isActive = parcel.readByte() != 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (isEnabled ? 1 : 0));
        parcel.writeByte((byte) (isActive ? 1 : 0));
    }


}

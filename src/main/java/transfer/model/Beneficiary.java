/*
 * Parcelable holder for a transfer recipient: a name, a phone number and a photo URI, all nullable
 * and mutable. equals and hashCode cover all three fields, so two instances with the same contents
 * compare equal. writeToParcel and BeneficiaryCreator must keep the same field order, name, phone
 * number, then photo URI, or restored objects get their fields swapped.
 */
package transfer.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Beneficiary implements Parcelable {
    public static final Parcelable.Creator CREATOR = new BeneficiaryCreator();
    @Nullable
    public String name;
    @Nullable
    public String phoneNumber;
    @Nullable
    public Uri photoUri;

    @Override
    public boolean equals(@Nullable Object obj) {
        if(this==obj) {
            return true;
        }
        if(!(obj instanceof Beneficiary)) {
            return false;
        }
        Beneficiary obj2 = (Beneficiary) obj;
        if(!Intrinsics.areEqual(this.name, obj2.name)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.phoneNumber, obj2.phoneNumber)) {
            return false;
        }
        return Intrinsics.areEqual(this.photoUri, obj2.photoUri);
    }

    @Override
    @NotNull
    public String toString() {
        return "Beneficiary(name=" + this.name + ", phoneNumber=" + this.phoneNumber + ", photoUri=" + this.photoUri + ")";
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        // Example: name "Ann" with null phone and photo gives "Ann".hashCode()*31*31, and all-null
        // fields give 0.
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.phoneNumber;
        result = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        Uri uri = this.photoUri;
        return result + (uri != null ? uri.hashCode() : 0);
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeString(this.phoneNumber);
        parcel.writeParcelable(this.photoUri, flags);
    }

    public Beneficiary(@Nullable String name, @Nullable String phoneNumber, @Nullable Uri photoUri) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.photoUri = photoUri;
    }

    // This overload leaves the photo unset when bit 4 of the mask is set
    public Beneficiary(String name, String phoneNumber, Uri photoUri, int defaultsMask) {
        // Only the 4 bit matters: masks 4 or 6 drop the photo, while 0 or 3 keep the given URI;
        // name and phone are kept in every case.
        int unusedMask = defaultsMask & 4;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.photoUri = unusedMask != 0 ? null : photoUri;
    }

    public static final class BeneficiaryCreator implements Parcelable.Creator {
        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The photo is read with this class's loader so the Uri parcelable can be resolved.
            return new Beneficiary(parcel.readString(),parcel.readString(),(Uri)parcel.readParcelable(Beneficiary.class.getClassLoader()));
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            // Returns an array of nulls of the requested size for Parcel's typed array reads.
            return new Beneficiary[size];
        }
    }
}

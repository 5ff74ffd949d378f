/*
 * Parcelable holder of three optional values: name, phone number and photo Uri. equals, hashCode
 * and toString all cover the three values. writeToParcel and BeneficiaryCreator are a pair whose
 * field order must match. The fields are public and mutable, so changing one alters equality and
 * the hash of an object already stored in a hash-based collection.
 */
package app.topup.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;



import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Beneficiary implements Parcelable {
    /**
     * Android reads this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new BeneficiaryCreator();
    @Nullable
    public String name;
    @Nullable
    public String phoneNumber;
    @Nullable
    public Uri photoUri;

    public Beneficiary(@Nullable String name, @Nullable String phoneNumber, @Nullable Uri photoUri) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.photoUri = photoUri;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Identical references return true at once. Otherwise all three fields are compared with
     * null-safe equality.
     */
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof Beneficiary) {
                Beneficiary beneficiary = (Beneficiary) other;
                if (Intrinsics.areEqual(this.name, beneficiary.name) && Intrinsics.areEqual(this.phoneNumber, beneficiary.phoneNumber) && Intrinsics.areEqual(this.photoUri, beneficiary.photoUri)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computed as (h(name)*31 + h(phoneNumber))*31 + h(photoUri), with null hashing to 0. For
     * example, name "A" (65) with the other two null gives 65*31*31 = 62465.
     */
    public int hashCode() {
        String name = this.name;
        int photoHash = 0;
        int result = (name != null ? name.hashCode() : 0) * 31;
        String phoneNumber = this.phoneNumber;
        int phoneResult = (result + (phoneNumber != null ? phoneNumber.hashCode() : 0)) * 31;
        Uri photoUri = this.photoUri;
        if (photoUri != null) {
            photoHash = photoUri.hashCode();
        }
        return phoneResult + photoHash;
    }

    @NotNull
    public String toString() {
        return new StringBuilder("Beneficiary(name=").append(this.name).append(", phoneNumber=").append(this.phoneNumber).append(", photoUri=")
                .append(this.photoUri).append(")").toString();
    }

    /**
     * The write order name, phoneNumber, photoUri must match the reads in createFromParcel.
     */
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeString(this.phoneNumber);
        // writeParcelable accepts a null Uri, and readParcelable returns it as null.
        parcel.writeParcelable(this.photoUri, flags);
    }

    public static final class BeneficiaryCreator implements Parcelable.Creator {
        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The reads run left to right, so the argument order is the parcel order. The Uri is
            // read with Beneficiary's class loader.
            return new Beneficiary(parcel.readString(), parcel.readString(), (Uri) parcel.readParcelable(Beneficiary.class.getClassLoader()));
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            // Returns an array of the requested size, filled with nulls.
            return new Beneficiary[size];
        }
    }
}

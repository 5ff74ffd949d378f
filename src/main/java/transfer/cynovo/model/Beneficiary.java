/*
 * Holds a transfer recipient: name, phone number, photo URI, E.164 template and country ISO code,
 * all nullable and mutable. equals and hashCode use all five fields, so two instances with the
 * same values are interchangeable as map keys. Instances pass through an Android Parcel:
 * writeToParcel writes the fields and BeneficiaryCreator reads them back in the same order.
 */
package transfer.cynovo.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;



public final class Beneficiary implements Parcelable {
    /**
     * Android unparcels through this static CREATOR field, so it must stay public and static.
     */
    public static final Parcelable.Creator CREATOR = new BeneficiaryCreator();
    @Nullable
    public String countryISOCode;
    @Nullable
    public String e164Template;
    @Nullable
    public String name;
    @Nullable
    public String phoneNumber;
    @Nullable
    public Uri photoUri;

    /**
     * Arguments are positional: name, phone number, photo, e164 template, country code. Callers
     * such as the auth observer depend on this order.
     */
    public Beneficiary(@Nullable String str, @Nullable String str2, @Nullable Uri uri, @Nullable String str3, @Nullable String str4) {
        this.name = str;
        this.phoneNumber = str2;
        this.photoUri = uri;
        this.e164Template = str3;
        this.countryISOCode = str4;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof Beneficiary) {
                Beneficiary beneficiary = (Beneficiary) obj;
                // Intrinsics.areEqual treats two nulls as equal, so instances that set only the
                // same phone number compare equal.
                if (!Intrinsics.areEqual(this.name, beneficiary.name) || !Intrinsics.areEqual(this.phoneNumber, beneficiary.phoneNumber) || !Intrinsics.areEqual(this.photoUri, beneficiary.photoUri) || !Intrinsics.areEqual(this.e164Template, beneficiary.e164Template) || !Intrinsics.areEqual(this.countryISOCode, beneficiary.countryISOCode)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        int i = 0;
        // Folds the fields with multiplier 31 in constructor order, and a null field adds 0. For
        // example, all five fields null gives a hash of 0. Instances that are equal always get the
        // same hash.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.phoneNumber;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Uri uri = this.photoUri;
        int hashCode3 = (hashCode2 + (uri != null ? uri.hashCode() : 0)) * 31;
        String str3 = this.e164Template;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.countryISOCode;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    @NotNull
    public String toString() {
        // Lists all five fields, including nulls, which print as "null".
        StringBuilder builder = new StringBuilder("Beneficiary(name=");
        builder.append(this.name);
        builder.append(", phoneNumber=");
        builder.append(this.phoneNumber);
        builder.append(", photoUri=");
        builder.append(this.photoUri);
        builder.append(", e164Template=");
        builder.append(this.e164Template);
        builder.append(", countryISOCode=");
        return builder.append(this.countryISOCode).append(")").toString();
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order here must match the read order in createFromParcel, or the fields will
        // be swapped on the way back.
        parcel.writeString(this.name);
        parcel.writeString(this.phoneNumber);
        // writeParcelable records a null marker, so a missing photo survives the round trip as
        // null.
        parcel.writeParcelable(this.photoUri, flags);
        parcel.writeString(this.e164Template);
        parcel.writeString(this.countryISOCode);
    }

    public static final class BeneficiaryCreator implements Parcelable.Creator {
        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the reads happen in the order they were
            // written. The Uri is read with this class's class loader.
            return new Beneficiary(in.readString(), in.readString(), (Uri) in.readParcelable(Beneficiary.class.getClassLoader()), in.readString(), in.readString());
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            // Parcelable needs this to build typed arrays; the slots start out null.
            return new Beneficiary[size];
        }
    }
}

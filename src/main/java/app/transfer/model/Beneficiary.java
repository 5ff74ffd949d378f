/*
 * Value object for a transfer beneficiary, holding a nullable name, phone number and photo Uri,
 * with field-wise equals, hashCode and toString. It is Parcelable: writeToParcel writes the three
 * fields in order, and the nested creator exposed as CREATOR reads them back in that same order to
 * rebuild an equal instance.
 */
package app.transfer.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;



/**
 * Model object container for a beneficiary.
 */
public final class Beneficiary implements Parcelable {

    @Nullable
    public String name;
    @Nullable
    public String phoneNumber;
    @Nullable
    public Uri photoUri;

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("Beneficiary(name=");
        builder.append(this.name);
        builder.append(", phoneNumber=");
        builder.append(this.phoneNumber);
        builder.append(", photoUri=");
        builder.append(this.photoUri);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Field order here must match createFromParcel exactly; swapping or adding a write without the
     * matching read shifts every later field.
     */
    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeString(this.phoneNumber);
        parcel.writeParcelable(this.photoUri, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Beneficiary(@Nullable String name, @Nullable String phoneNumber, @Nullable Uri photoUri) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.photoUri = photoUri;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference returns true at once, and non-Beneficiary objects, including null,
        // return false; otherwise all three fields must match, with two nulls counting as equal.
        if (this != other) {
            if (other instanceof Beneficiary) {
                Beneficiary beneficiary = (Beneficiary) other;
                if (Intrinsics.areEqual(this.name, beneficiary.name) && Intrinsics.areEqual(this.phoneNumber, beneficiary.phoneNumber) && Intrinsics.areEqual(this.photoUri, beneficiary.photoUri)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int photoUriHash = 0;
        // Combines fields as ((nameHash * 31) + phoneHash) * 31 + uriHash, with null fields
        // counting as 0; for name "a" and the rest null that is 97 * 31 * 31 = 93217.
        int nameHash = (name != null ? name.hashCode() : 0) * 31;
        String phoneNumber = this.phoneNumber;
        int nameAndPhoneHash = (nameHash + (phoneNumber != null ? phoneNumber.hashCode() : 0)) * 31;
        Uri photoUri = this.photoUri;
        if (photoUri != null) {
            photoUriHash = photoUri.hashCode();
        }
        return nameAndPhoneHash + photoUriHash;
    }

    public static final class BeneficiaryCreator implements Parcelable.Creator {
        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Reads with Beneficiary's class loader so the Uri parcelable can be resolved.
            return new Beneficiary(in.readString(), in.readString(), (Uri) in.readParcelable(Beneficiary.class.getClassLoader()));
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            return new Beneficiary[size];
        }
    }

    public static final Creator CREATOR = new BeneficiaryCreator();
}

/*
 * Parcelable error with optional title, info and advice texts and a non-null ErrorCategory.
 * Besides the full constructor, a mask constructor fills in defaults argument by argument. The
 * no-arg constructor builds an all-default error. equals, hashCode and toString use all four
 * fields. writeToParcel and GenericErrorCreator must keep the same field order.
 */
package app.topup.model;

import android.os.Parcel;
import android.os.Parcelable;



import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class GenericError implements Parcelable {
    /**
     * Android reads this static CREATOR field when unparcelling.
     */
    public static final Parcelable.Creator CREATOR = new GenericErrorCreator();
    @Nullable
    public String title;
    @Nullable
    public String info;
    @Nullable
    public String advice;
    @NotNull
    public ErrorCategory type;

    // Default-argument constructor: each set bit of mask replaces the matching argument with its default.
    public GenericError(String title, String info, String advice, ErrorCategory type, int mask) {
        // Example: mask 15 gives null title, null info, null advice and type GENERIC. advice is
        // kept when bit 4 is clear.
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : info, (mask & 4) != 0 ? null : advice, (mask & 8) != 0 ? ErrorCategory.GENERIC : type);
        int adviceMask = mask & 4;
    }

    /**
     * Throws if type is null; the three texts may be null.
     */
    public GenericError(@Nullable String title, @Nullable String info, @Nullable String advice, @NotNull ErrorCategory type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.title = title;
        this.info = info;
        this.advice = advice;
        this.type = type;
    }

    /**
     * Passing a null type works only because bit 8 of the mask replaces it with GENERIC. Without
     * that bit, the four-arg constructor would throw.
     */
    public GenericError() {
        this(null, null, null, null, 15);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Same reference returns true. Otherwise all four fields must match; type is compared as enum
     * identity.
     */
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof GenericError) {
                GenericError genericError = (GenericError) other;
                if (Intrinsics.areEqual(this.title, genericError.title) && Intrinsics.areEqual(this.info, genericError.info) && Intrinsics.areEqual(this.advice, genericError.advice) && Intrinsics.areEqual(this.type, genericError.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds title, info, advice and type with factor 31, with nulls as 0. Title "a" (97) with null
     * info and advice gives ((97*31)*31)*31 = 2889727, plus the type's hash. An enum's hashCode is
     * identity-based, so the total can differ between processes.
     */
    public int hashCode() {
        String title = this.title;
        int typeHash = 0;
        int result = (title != null ? title.hashCode() : 0) * 31;
        String info = this.info;
        int infoResult = (result + (info != null ? info.hashCode() : 0)) * 31;
        String advice = this.advice;
        int adviceResult = (infoResult + (advice != null ? advice.hashCode() : 0)) * 31;
        ErrorCategory errorCategory = this.type;
        if (errorCategory != null) {
            typeHash = errorCategory.hashCode();
        }
        return adviceResult + typeHash;
    }

    @NotNull
    public String toString() {
        return new StringBuilder("GenericError(title=").append(this.title).append(", info=").append(this.info).append(", advice=")
                .append(this.advice).append(", type=").append(this.type).append(")").toString();
    }

    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.title);
        parcel.writeString(this.info);
        parcel.writeString(this.advice);
        // The category travels as its constant name.
        parcel.writeString(this.type.name());
    }

    public static final class GenericErrorCreator implements Parcelable.Creator {
        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // valueOf throws IllegalArgumentException if the read name matches no ErrorCategory
            // constant. The reads follow the write order: title, info, advice, type.
            return new GenericError(parcel.readString(), parcel.readString(), parcel.readString(), ErrorCategory.valueOf(parcel.readString()));
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            // Returns an array of the requested size, filled with nulls.
            return new GenericError[size];
        }
    }
}

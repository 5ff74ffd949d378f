/*
 * Describes a parcelable error with optional title, info and advice text and a required
 * ErrorCategory. The mask constructor lets callers drop arguments in favour of defaults. equals
 * and hashCode use all four fields. The category crosses a Parcel as its enum name and is restored
 * with Enum.valueOf.
 */
package transfer.cynovo.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;



public final class GenericError implements Parcelable {
    public static final Parcelable.Creator CREATOR = new GenericErrorCreator();
    @Nullable
    public String advice;
    @Nullable
    public String info;
    @NotNull
    public ErrorCategory type;
    @Nullable
    public String title;

    public GenericError() {
        // Mask 15 sets all four bits, so every argument is replaced: three nulls and GENERIC.
        this(null, null, null, null, 15);
    }

    public GenericError(@Nullable String title, @Nullable String info, @Nullable String advice, @NotNull ErrorCategory type) {
        // type is the only required field, and a null is rejected here with an exception.
        Intrinsics.checkNotNullParameter(type, "type");
        this.title = title;
        this.info = info;
        this.advice = advice;
        this.type = type;
    }

    /**
     * A set bit replaces its argument with the default: 1 for title, 2 for info, 4 for advice,
     * 8 for type (GENERIC). For example, mask 9 keeps info and advice and gives type GENERIC.
     */
    public GenericError(String str, String str2, String str3, ErrorCategory errorCategory, int i) {
        // advice is left empty when bit 4 is set
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? ErrorCategory.GENERIC : errorCategory);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof GenericError) {
                GenericError genericError = (GenericError) obj;
                // Text fields may be null on both sides and still match. The category compares by
                // identity through areEqual.
                if (!Intrinsics.areEqual(this.title, genericError.title) || !Intrinsics.areEqual(this.info, genericError.info) || !Intrinsics.areEqual(this.advice, genericError.advice) || !Intrinsics.areEqual(this.type, genericError.type)) {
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
        String str = this.title;
        // Multiplies by 31 in field order, with null text adding 0, consistent with equals.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.info;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.advice;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        ErrorCategory errorCategory = this.type;
        return hashCode3 + (errorCategory != null ? errorCategory.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("GenericError(title=");
        builder.append(this.title);
        builder.append(", info=");
        builder.append(this.info);
        builder.append(", advice=");
        builder.append(this.advice);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(")");
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.title);
        parcel.writeString(this.info);
        parcel.writeString(this.advice);
        // Only the constant name is written. Renaming an ErrorCategory constant changes what is
        // written and what can be read back.
        parcel.writeString(this.type.name());
    }

    public static final class GenericErrorCreator implements Parcelable.Creator {
        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Reads in write order. Enum.valueOf throws IllegalArgumentException for a name that
            // no constant has.
            return new GenericError(in.readString(), in.readString(), in.readString(), Enum.valueOf(ErrorCategory.class, in.readString()));
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            return new GenericError[size];
        }
    }
}

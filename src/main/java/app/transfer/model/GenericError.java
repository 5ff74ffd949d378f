/*
 * Value object for an error shown to the user: nullable title, info and advice texts plus a
 * required ErrorKind. Equality, hashing and toString cover all four fields. For parceling, the
 * three strings are written in order followed by the kind's constant name. The creator reads them
 * back in that order and turns the name into an ErrorKind with Enum.valueOf.
 */
package app.transfer.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;



/**
 * Model object container for generic error.
 */
public final class GenericError implements Parcelable {

    @Nullable
    public String title;
    @Nullable
    public String info;
    @Nullable
    public String advice;
    @NotNull
    public ErrorKind type;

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

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.title);
        parcel.writeString(this.info);
        parcel.writeString(this.advice);
        // Stored by constant name, so renaming an ErrorKind constant makes earlier parcels
        // unreadable in createFromParcel.
        parcel.writeString(this.type.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GenericError(@Nullable String title, @Nullable String info, @Nullable String advice, @NotNull ErrorKind kind) {
        // Rejects a null kind with an exception, so type is non-null for any instance built here.
        Intrinsics.checkNotNullParameter(kind, "type");
        this.title = title;
        this.info = info;
        this.advice = advice;
        this.type = kind;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof GenericError) {
                GenericError genericError = (GenericError) other;
                if (Intrinsics.areEqual(this.title, genericError.title) && Intrinsics.areEqual(this.info, genericError.info) && Intrinsics.areEqual(this.advice, genericError.advice) && Intrinsics.areEqual(this.type, genericError.type)) {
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
        String title = this.title;
        int typeHash = 0;
        int titleHash = (title != null ? title.hashCode() : 0) * 31;
        String info = this.info;
        int infoHash = (titleHash + (info != null ? info.hashCode() : 0)) * 31;
        String advice = this.advice;
        int adviceHash = (infoHash + (advice != null ? advice.hashCode() : 0)) * 31;
        ErrorKind errorKind = this.type;
        // ErrorKind uses Enum's identity-based hashCode, so the result differs between process
        // runs and should not be persisted; with all three strings null it reduces to just the
        // type's hash.
        if (errorKind != null) {
            typeHash = errorKind.hashCode();
        }
        return adviceHash + typeHash;
    }

    public static final class GenericErrorCreator implements Parcelable.Creator {
        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Enum.valueOf throws if the read name is null or matches no ErrorKind constant.
            return new GenericError(in.readString(), in.readString(), in.readString(), Enum.valueOf(ErrorKind.class, in.readString()));
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            return new GenericError[size];
        }
    }

    public static final Creator CREATOR = new GenericErrorCreator();

    // Constructor with default arguments: bit 8 of the mask selects the GENERIC type; bit 4 defaults advice to null.
    public GenericError(String title, String info, String advice, ErrorKind kind, int defaultsMask) {
        // Example: mask 12 gives type GENERIC and advice null whatever was passed, and mask 0
        // keeps both arguments; bits 1 and 2 change nothing, so title and info are always kept.
        kind = (defaultsMask & 8) != 0 ? ErrorKind.GENERIC : kind;
        Intrinsics.checkNotNullParameter(kind, "type");
        int adviceMask = defaultsMask & 4;
        this.title = title;
        this.info = info;
        this.advice = adviceMask != 0 ? null : advice;
        this.type = kind;
    }
}

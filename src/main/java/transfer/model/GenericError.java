/*
 * Parcelable error description with an optional title, info and advice text plus a required
 * ErrorType. The constructor rejects a null type, and equals and hashCode compare all four fields.
 * The parcel stores the three texts in order and then the type's constant name, which
 * GenericErrorCreator reads back in the same order.
 */
package transfer.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class GenericError implements Parcelable{
    public static final Parcelable.Creator CREATOR = new GenericErrorCreator();
    @Nullable
    public String advice;
    @Nullable
    public String info;
    @NotNull
    public ErrorType type;
    @Nullable
    public String title;

    @Override
    public boolean equals(@Nullable Object obj) {
        if(this==obj) {
            return true;
        }
        if(!(obj instanceof GenericError)) {
            return false;
        }
        GenericError obj2 = (GenericError) obj;
        if(!Intrinsics.areEqual(this.title, obj2.title)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.info, obj2.info)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.advice, obj2.advice)) {
            return false;
        }
        return Intrinsics.areEqual(this.type, obj2.type);
    }

    @Override
    @NotNull
    public String toString() {
        return "GenericError(title=" + this.title + ", info=" + this.info + ", advice=" + this.advice + ", type=" + this.type + ")";
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public int hashCode() {
        String str = this.title;
        // Each nullable field adds 0 when null, and the running total is multiplied by 31 before
        // the next field is added.
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.info;
        result = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.advice;
        result = (result + (str3 != null ? str3.hashCode() : 0)) * 31;
        ErrorType errorType = this.type;
        return result + (errorType != null ? errorType.hashCode() : 0);
    }


    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.title);
        parcel.writeString(this.info);
        parcel.writeString(this.advice);
        // The enum is written as its name so it can be rebuilt with valueOf; renaming a constant
        // breaks reading parcels that hold the old name.
        parcel.writeString(this.type.name());
    }

    public GenericError(@Nullable String title, @Nullable String info, @Nullable String advice, @NotNull ErrorType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.title = title;
        this.info = info;
        this.advice = advice;
        this.type = type;
    }


    public static final class GenericErrorCreator implements Parcelable.Creator {
        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws IllegalArgumentException if the stored name matches no ErrorType
            // constant, and NullPointerException if the read yields null.
            return new GenericError(parcel.readString(),parcel.readString(),parcel.readString(), ErrorType.valueOf(parcel.readString()));
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            // Array of nulls of the requested size for Parcel's typed array reads.
            return new GenericError[size];
        }
    }
}

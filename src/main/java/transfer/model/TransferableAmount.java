/*
 * Parcelable pair of an amount and its currency, both kept as nullable strings with no parsing or
 * validation. equals and hashCode use both fields, and the parcel stores value then currency, the
 * order TransferableAmountCreator reads them back.
 */
package transfer.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class TransferableAmount implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TransferableAmountCreator();
    @Nullable
    public String currency;
    @Nullable
    public String value;

    @Override
    public boolean equals(@Nullable Object obj) {
        if(this==obj) {
            return true;
        }
        if(!(obj instanceof TransferableAmount)) {
            return false;
        }
        TransferableAmount obj2 = (TransferableAmount) obj;
        if(!Intrinsics.areEqual(this.value, obj2.value)) {
            return false;
        }
        // Amounts are compared as text, so "10" and "10.0" are unequal.
        return Intrinsics.areEqual(this.currency, obj2.currency);
    }

    @Override
    @NotNull
    public String toString() {
        return "TransferableAmount(value=" + this.value + ", currency=" + this.currency + ")";
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public int hashCode() {
        String str = this.value;
        // Example: value "100" with a null currency gives "100".hashCode()*31, and both null give
        // 0.
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.currency;
        return result + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Value must be written first to match createFromParcel's read order.
        parcel.writeString(this.value);
        parcel.writeString(this.currency);
    }

    public TransferableAmount(@Nullable String value, @Nullable String currency) {
        this.value = value;
        this.currency = currency;
    }

    public static final class TransferableAmountCreator implements Parcelable.Creator {
        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new TransferableAmount(parcel.readString(),parcel.readString());
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            // Array of nulls of the requested size for Parcel's typed array reads.
            return new TransferableAmount[size];
        }
    }
}

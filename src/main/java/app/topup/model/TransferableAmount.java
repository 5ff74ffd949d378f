/*
 * Parcelable pair of an amount and a currency, both kept as optional strings, so the amount is
 * never parsed or checked as a number. Equality, hashing and toString use both fields.
 * writeToParcel and TransferableAmountCreator must agree on the order value, then currency.
 */
package app.topup.model;

import android.os.Parcel;
import android.os.Parcelable;



import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class TransferableAmount implements Parcelable {
    /**
     * Android reads this static CREATOR field to rebuild instances.
     */
    public static final Parcelable.Creator CREATOR = new TransferableAmountCreator();
    @Nullable
    public String value;
    @Nullable
    public String currency;

    public TransferableAmount(@Nullable String value, @Nullable String currency) {
        this.value = value;
        this.currency = currency;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Compares value and currency with null-safe equality. Amounts "1.0" and "1" are not equal,
     * since they are compared as text.
     */
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof TransferableAmount) {
                TransferableAmount transferableAmount = (TransferableAmount) other;
                if (Intrinsics.areEqual(this.value, transferableAmount.value) && Intrinsics.areEqual(this.currency, transferableAmount.currency)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computed as h(value)*31 + h(currency), with null as 0. For example, value "1" (49) and null
     * currency give 1519.
     */
    public int hashCode() {
        String value = this.value;
        int currencyHash = 0;
        int result = (value != null ? value.hashCode() : 0) * 31;
        String currency = this.currency;
        if (currency != null) {
            currencyHash = currency.hashCode();
        }
        return result + currencyHash;
    }

    @NotNull
    public String toString() {
        return new StringBuilder("TransferableAmount(value=").append(this.value).append(", currency=").append(this.currency).append(")").toString();
    }

    /**
     * Writes value first, then currency; createFromParcel reads them back in the same order.
     */
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.value);
        parcel.writeString(this.currency);
    }

    public static final class TransferableAmountCreator implements Parcelable.Creator {
        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Arguments are evaluated left to right, so the first readString becomes value.
            return new TransferableAmount(parcel.readString(), parcel.readString());
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            // Returns an array of the requested size, filled with nulls.
            return new TransferableAmount[size];
        }
    }
}

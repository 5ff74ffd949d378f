/*
 * Parcelable holder of an amount and its currency, both kept as nullable strings, so instances can
 * travel between Android components and be compared by value.
 */
package app.transfer.om.model;

import android.os.Parcel;
import android.os.Parcelable;



import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A model class that represents a transferable amount (value/currency).
 *
 * @property amount the amount value.
 * @property currency its related currency.
 */
public final class TransferableAmount implements Parcelable {
    public TransferableAmount(@Nullable String amount, @Nullable String currency) {
        this.amount = amount;
        this.currency = currency;
    }

    @Nullable
    public String amount;

    @Nullable
    public String currency;

    /**
     * Rebuilds an instance by reading amount first and currency second, the same order
     * writeToParcel writes them; changing one order without the other would swap the two fields.
     */
    public static final class TransferableAmountCreator implements Parcelable.Creator {
        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            return new TransferableAmount(in.readString(), in.readString());
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            return new TransferableAmount[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // The same reference is equal at once; otherwise the object is equal only to another
        // TransferableAmount whose amount and currency both match, with two nulls counting as a
        // match.
        if (this != o) {
            if (o instanceof TransferableAmount) {
                TransferableAmount other = (TransferableAmount) o;
                if (Intrinsics.areEqual(amount, other.amount) && Intrinsics.areEqual(currency, other.currency)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String amount = this.amount;
        // Computes 31 × hash(amount) + hash(currency), where a null field contributes 0; an
        // instance with both fields null therefore hashes to 0, which agrees with equals.
        int hash = (amount != null ? amount.hashCode() : 0) * 31;
        String currency = this.currency;
        return hash + (currency != null ? currency.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // The text output labels the amount field as value.
        return new StringBuilder("TransferableAmount(value=").append(amount).append(", currency=").append(currency).append(")").toString();
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(amount);
        parcel.writeString(currency);
    }

    /**
     * Android finds the creator through this public static field named CREATOR when it reads the
     * object back from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new TransferableAmountCreator();
}

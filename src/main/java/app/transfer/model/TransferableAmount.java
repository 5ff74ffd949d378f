/*
 * Value object pairing an amount and its currency, both kept as nullable strings with no parsing
 * or validation. It provides field-wise equals, hashCode and toString. It is also Parcelable,
 * writing value then currency and reading them back in the same order through the nested creator
 * exposed as CREATOR.
 */
package app.transfer.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;



/**
 * Model object container for transferable amount.
 */
public final class TransferableAmount implements Parcelable {

    @Nullable
    public String value;
    @Nullable
    public String currency;

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("TransferableAmount(value=");
        builder.append(this.value);
        builder.append(", currency=");
        return builder.append(this.currency).append(")").toString();
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order (value, currency) must match the two readString calls in
        // createFromParcel; swapping either side swaps the fields.
        parcel.writeString(this.value);
        parcel.writeString(this.currency);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TransferableAmount(@Nullable String value, @Nullable String currency) {
        this.value = value;
        this.currency = currency;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity returns true, and null or other types return false; otherwise both strings are
        // compared, with two nulls counting as equal.
        if (this != other) {
            if (other instanceof TransferableAmount) {
                TransferableAmount transferableAmount = (TransferableAmount) other;
                if (Intrinsics.areEqual(this.value, transferableAmount.value) && Intrinsics.areEqual(this.currency, transferableAmount.currency)) {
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
        String value = this.value;
        int currencyHash = 0;
        // The result is valueHash * 31 + currencyHash, with null counting as 0; value "1" (hash
        // 49) and a null currency give 1519.
        int valueHash = (value != null ? value.hashCode() : 0) * 31;
        String currency = this.currency;
        if (currency != null) {
            currencyHash = currency.hashCode();
        }
        return valueHash + currencyHash;
    }

    public static final class TransferableAmountCreator implements Parcelable.Creator {
        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Reads positionally, so an instance written with null fields comes back with the same
            // nulls.
            return new TransferableAmount(in.readString(), in.readString());
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            return new TransferableAmount[size];
        }
    }

    public static final Creator CREATOR = new TransferableAmountCreator();
}

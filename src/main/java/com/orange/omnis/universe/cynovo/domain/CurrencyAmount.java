/*
 * Pairs a currency with an amount, both kept as strings, so the pair can be decoded from JSON by a
 * generated Moshi adapter and passed through Android parcels. writeToParcel writes the currency
 * and then the amount, and the creator reads them back in that order. Equality and hashing use
 * both fields. InternationalTransfer and NationalTransfer parcel lists of these records inline.
 */
package com.orange.omnis.universe.cynovo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
        generateAdapter = true
)
public final class CurrencyAmount implements Parcelable {
    @NotNull
    public final String currency;
    @NotNull
    public final String amount;

    /**
     * The amount stays a String, so no numeric parsing or rounding happens here. Both arguments
     * must be non-null or checkNotNullParameter throws.
     */
    public CurrencyAmount(@NotNull String currency, @NotNull String amount) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(amount, "amount");
        this.currency = currency;
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.currency);
        parcel.writeString(this.amount);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof CurrencyAmount) {
                com.orange.omnis.universe.cynovo.domain.CurrencyAmount currencyAmount = (com.orange.omnis.universe.cynovo.domain.CurrencyAmount)other;
                if (Intrinsics.areEqual(this.currency, currencyAmount.currency) && Intrinsics.areEqual(this.amount, currencyAmount.amount)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // For example, currency "a" (hash 97) and amount "b" (hash 98) give 31·97 + 98 = 3105.
        int hashCode = 0;
        hashCode = (hashCode * 31) + (this.currency != null ? this.currency.hashCode() : 0);
        hashCode = (hashCode * 31) + (this.amount != null ? this.amount.hashCode() : 0);
        return hashCode;
    }

    @Override
    @NotNull
    public String toString() {
        return "CurrencyAmount(currency=" + this.currency + ", amount=" + this.amount + ")";
    }

    /**
     * The InternationalTransfer and NationalTransfer creators call this once for each element of
     * their amountMultipleOf lists.
     */
    public static final Parcelable.Creator CREATOR = new CurrencyAmount.CurrencyAmountCreator();

    public static final class CurrencyAmountCreator implements Creator {

        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates arguments left to right, so the first readString is the currency and
            // the second the amount, which matches writeToParcel.
            return new CurrencyAmount(parcel.readString(), parcel.readString());
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            return (Object[]) (new CurrencyAmount[size]);
        }
    }
}

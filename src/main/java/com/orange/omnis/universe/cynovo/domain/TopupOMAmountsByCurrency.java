/*
 * Describes one currency's top-up options: a currency string, a step value stored as a double, and
 * a list of preferred amounts kept as strings. A generated Moshi adapter builds it from JSON. It
 * parcels as string, double, then string list, and the creator reads them back in that order.
 * Topup writes and reads a list of these inline. equals and hashCode both treat the double by its
 * bit pattern, so the two stay consistent.
 */
package com.orange.omnis.universe.cynovo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
        generateAdapter = true
)
public final class TopupOMAmountsByCurrency implements Parcelable {
    @NotNull
    public final String currency;
    /**
     * This field is a primitive, so it needs no null check, and equals compares it with
     * Double.compare rather than areEqual.
     */
    public final double amountMultipleOf;
    @NotNull
    public final List<String> preferredAmounts;

    public TopupOMAmountsByCurrency(@NotNull String currency, double amountMultipleOf, @NotNull List<String> preferredAmounts) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(preferredAmounts, "preferredAmounts");
        this.currency = currency;
        this.amountMultipleOf = amountMultipleOf;
        this.preferredAmounts = preferredAmounts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.currency);
        parcel.writeDouble(this.amountMultipleOf);
        parcel.writeStringList(this.preferredAmounts);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof TopupOMAmountsByCurrency) {
                com.orange.omnis.universe.cynovo.domain.TopupOMAmountsByCurrency amounts = (com.orange.omnis.universe.cynovo.domain.TopupOMAmountsByCurrency)other;
                // Double.compare treats NaN as equal to NaN and treats 0.0 as different from -0.0,
                // which agrees with hashing doubleToLongBits below.
                if (Intrinsics.areEqual(this.currency, amounts.currency) && Double.compare(this.amountMultipleOf, amounts.amountMultipleOf) == 0 && Intrinsics.areEqual(this.preferredAmounts, amounts.preferredAmounts)) {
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
        int hashCode = 0;
        hashCode = (hashCode * 31) + (this.currency != null ? this.currency.hashCode() : 0);
        // Folds the 64-bit pattern into an int by xoring its high and low halves, the same way
        // Double.hashCode does. For example, 0.0 has all bits zero and contributes 0, while -0.0
        // has its sign bit set and does not.
        long amountBits = Double.doubleToLongBits(this.amountMultipleOf);
        hashCode = (hashCode * 31) + (int)(amountBits ^ amountBits >>> 32);
        hashCode = (hashCode * 31) + (this.preferredAmounts != null ? this.preferredAmounts.hashCode() : 0);
        return hashCode;
    }

    @Override
    @NotNull
    public String toString() {
        return "TopupOMAmountsByCurrency(currency=" + this.currency + ", amountMultipleOf=" + this.amountMultipleOf + ", preferredAmounts=" + this.preferredAmounts + ")";
    }

    public static final Parcelable.Creator CREATOR = new TopupOMAmountsByCurrency.TopupOMAmountsByCurrencyCreator();

    public static final class TopupOMAmountsByCurrencyCreator implements Creator {

        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates arguments left to right, so the string, double and list are read in
            // the order writeToParcel wrote them.
            return new TopupOMAmountsByCurrency(parcel.readString(), parcel.readDouble(), parcel.createStringArrayList());
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            return (Object[]) (new TopupOMAmountsByCurrency[size]);
        }
    }
}

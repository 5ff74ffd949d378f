/*
 * Holds a list of per-currency top-up amount settings plus one MsisdnValidationRule, decoded from
 * JSON by a generated Moshi adapter and passed through Android parcels. Unlike NationalTransfer,
 * the list comes first in the parcel and the rule last: a count, then each
 * TopupOMAmountsByCurrency's fields inline, then the rule's string. The creator mirrors this order
 * and hands each nested object to its type's CREATOR, so the order must change on both sides
 * together.
 */
package com.orange.omnis.universe.cynovo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
        generateAdapter = true
)
public final class Topup implements Parcelable {
    @NotNull
    public final List<TopupOMAmountsByCurrency> amountsByCurrency;
    @NotNull
    public final MsisdnValidationRule msisdnValidationRule;

    public Topup(@NotNull List<TopupOMAmountsByCurrency> amountsByCurrency, @NotNull MsisdnValidationRule msisdnValidationRule) {
        Intrinsics.checkNotNullParameter(amountsByCurrency, "amountsByCurrency");
        Intrinsics.checkNotNullParameter(msisdnValidationRule, "msisdnValidationRule");
        this.amountsByCurrency = amountsByCurrency;
        this.msisdnValidationRule = msisdnValidationRule;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Collection<TopupOMAmountsByCurrency> amounts = this.amountsByCurrency;
        // The count prefix tells the reader where the list ends and the rule begins. An empty list
        // writes only 0.
        parcel.writeInt(amounts.size());
        Iterator<TopupOMAmountsByCurrency> amountIterator = amounts.iterator();

        while(amountIterator.hasNext()) {
            TopupOMAmountsByCurrency amount = amountIterator.next();
            amount.writeToParcel(parcel, 0);
        }

        // The rule is written after every list element, so it is read last.
        this.msisdnValidationRule.writeToParcel(parcel, 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof Topup) {
                com.orange.omnis.universe.cynovo.domain.Topup topup = (com.orange.omnis.universe.cynovo.domain.Topup)other;
                if (Intrinsics.areEqual(this.amountsByCurrency, topup.amountsByCurrency) && Intrinsics.areEqual(this.msisdnValidationRule, topup.msisdnValidationRule)) {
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
        // The ordered list's hash times 31, plus the rule's hash. Reordering amountsByCurrency
        // therefore changes the hash as well as equality.
        hashCode = (hashCode * 31) + (this.amountsByCurrency != null ? this.amountsByCurrency.hashCode() : 0);
        hashCode = (hashCode * 31) + (this.msisdnValidationRule != null ? this.msisdnValidationRule.hashCode() : 0);
        return hashCode;
    }

    @Override
    @NotNull
    public String toString() {
        return "Topup(amountsByCurrency=" + this.amountsByCurrency + ", msisdnValidationRule=" + this.msisdnValidationRule + ")";
    }

    public static final Parcelable.Creator CREATOR = new Topup.TopupCreator();

    public static final class TopupCreator implements Creator {

        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            int count = parcel.readInt();
            // A zero count gives an empty list, and a negative one makes the ArrayList constructor
            // throw.
            List<TopupOMAmountsByCurrency> amountsByCurrency = new ArrayList<>(count);

            for(int index = 0; index < count; ++index) {
                amountsByCurrency.add((TopupOMAmountsByCurrency)TopupOMAmountsByCurrency.CREATOR.createFromParcel(parcel));
            }

            // Reading the rule inside the constructor call is still in order, because the loop
            // above has already consumed every list element.
            return new Topup(amountsByCurrency, (MsisdnValidationRule)MsisdnValidationRule.CREATOR.createFromParcel(parcel));
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            return (Object[]) (new Topup[size]);
        }
    }
}

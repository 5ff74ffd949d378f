/*
 * Combines one MsisdnValidationRule with a list of CurrencyAmount records, for JSON decoding by a
 * generated Moshi adapter and for Android parcelling. The parcel holds the rule's string first,
 * then an element count, then each amount's fields inline. The creator reads them in the same
 * order: the rule through MsisdnValidationRule.CREATOR, then the count, then each amount through
 * CurrencyAmount.CREATOR. equals and hashCode combine both members, so two instances match only
 * when the rule text and the ordered amount list both match.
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
public final class NationalTransfer implements Parcelable {
    @NotNull
    public final MsisdnValidationRule msisdnValidationRule;
    @NotNull
    public final List<CurrencyAmount> amountMultipleOf;

    public NationalTransfer(@NotNull MsisdnValidationRule msisdnValidationRule, @NotNull List<CurrencyAmount> amountMultipleOf) {
        Intrinsics.checkNotNullParameter(msisdnValidationRule, "msisdnValidationRule");
        Intrinsics.checkNotNullParameter(amountMultipleOf, "amountMultipleOf");
        this.msisdnValidationRule = msisdnValidationRule;
        this.amountMultipleOf = amountMultipleOf;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The rule is written directly, so its string lands in the parcel with no type header
        // ahead of it. The reader must therefore parse the rule before the count.
        this.msisdnValidationRule.writeToParcel(parcel, 0);
        Collection<CurrencyAmount> amounts = this.amountMultipleOf;
        // The count comes before the elements. An empty list writes only 0.
        parcel.writeInt(amounts.size());
        Iterator<CurrencyAmount> amountIterator = amounts.iterator();

        while(amountIterator.hasNext()) {
            CurrencyAmount amount = amountIterator.next();
            amount.writeToParcel(parcel, 0);
        }

    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof NationalTransfer) {
                com.orange.omnis.universe.cynovo.domain.NationalTransfer transfer = (com.orange.omnis.universe.cynovo.domain.NationalTransfer)other;
                if (Intrinsics.areEqual(this.msisdnValidationRule, transfer.msisdnValidationRule) && Intrinsics.areEqual(this.amountMultipleOf, transfer.amountMultipleOf)) {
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
        // Takes the rule's own hash, which is its pattern string's hash, and then folds in the
        // list hash.
        hashCode = (hashCode * 31) + (this.msisdnValidationRule != null ? this.msisdnValidationRule.hashCode() : 0);
        hashCode = (hashCode * 31) + (this.amountMultipleOf != null ? this.amountMultipleOf.hashCode() : 0);
        return hashCode;
    }

    @Override
    @NotNull
    public String toString() {
        return "NationalTransfer(msisdnValidationRule=" + this.msisdnValidationRule + ", amountMultipleOf=" + this.amountMultipleOf + ")";
    }

    public static final Parcelable.Creator CREATOR = new NationalTransfer.NationalTransferCreator();

    public static final class NationalTransferCreator implements Creator {

        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // This read must come first to mirror writeToParcel. Reading the count first would
            // misread the rule's string data.
            MsisdnValidationRule msisdnValidationRule = (MsisdnValidationRule)MsisdnValidationRule.CREATOR.createFromParcel(parcel);
            int count = parcel.readInt();
            // The list is presized from the count. Zero gives an empty list, and a negative count
            // makes the ArrayList constructor throw.
            List<CurrencyAmount> amountMultipleOf = new ArrayList<>(count);

            for(int index = 0; index < count; ++index) {
                amountMultipleOf.add((CurrencyAmount)CurrencyAmount.CREATOR.createFromParcel(parcel));
            }

            return new NationalTransfer(msisdnValidationRule, amountMultipleOf);
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            return (Object[]) (new NationalTransfer[size]);
        }
    }
}

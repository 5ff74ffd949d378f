/*
 * Groups an on/off flag with a list of CurrencyAmount records and a list of Corridors, decoded
 * from JSON by a generated Moshi adapter and carried across Android parcels. writeToParcel lays
 * out the flag as an int, then a count followed by the inline fields of each CurrencyAmount, then
 * a count followed by the inline fields of each Corridors. The creator walks the same layout and
 * hands each element to that type's CREATOR. Elements are written without type markers, so reading
 * depends on the element types and their order staying exactly as written.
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
public final class InternationalTransfer implements Parcelable {
    public final boolean isEnabled;
    @NotNull
    public final List<CurrencyAmount> amountMultipleOf;
    @NotNull
    public final List<Corridors> corridors;

    public InternationalTransfer(boolean isEnabled, @NotNull List<CurrencyAmount> amountMultipleOf, @NotNull List<Corridors> corridors) {
        Intrinsics.checkNotNullParameter(amountMultipleOf, "amountMultipleOf");
        Intrinsics.checkNotNullParameter(corridors, "corridors");
        this.isEnabled = isEnabled;
        this.amountMultipleOf = amountMultipleOf;
        this.corridors = corridors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The boolean is encoded as 1 or 0, and the reader treats any nonzero int as true.
        int enabledFlag = this.isEnabled ? 1 : 0;
        parcel.writeInt(enabledFlag);
        Collection<CurrencyAmount> amounts = this.amountMultipleOf;
        // The count comes first so the reader knows how many CurrencyAmount records follow. An
        // empty list writes just 0.
        parcel.writeInt(amounts.size());
        Iterator<CurrencyAmount> amountIterator = amounts.iterator();

        while(amountIterator.hasNext()) {
            CurrencyAmount amount = amountIterator.next();
            // Writes the element's fields directly rather than through writeParcelable, so no
            // class name goes into the parcel.
            amount.writeToParcel(parcel, 0);
        }

        Collection<Corridors> corridorList = this.corridors;
        // Uses the same count-then-elements layout for corridors, placed after every amount
        // record.
        parcel.writeInt(corridorList.size());
        Iterator<Corridors> corridorIterator = corridorList.iterator();

        while(corridorIterator.hasNext()) {
            Corridors corridor = corridorIterator.next();
            corridor.writeToParcel(parcel, 0);
        }

    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof InternationalTransfer) {
                com.orange.omnis.universe.cynovo.domain.InternationalTransfer transfer = (com.orange.omnis.universe.cynovo.domain.InternationalTransfer)other;
                if (this.isEnabled == transfer.isEnabled && Intrinsics.areEqual(this.amountMultipleOf, transfer.amountMultipleOf) && Intrinsics.areEqual(this.corridors, transfer.corridors)) {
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
        // true adds 1 and false adds 0 before the list hashes are folded in. For example,
        // isEnabled true with two empty lists (hash 1 each) gives ((0·31+1)·31+1)·31+1 = 993.
        hashCode = (hashCode * 31) + (this.isEnabled ? 1 : 0);
        hashCode = (hashCode * 31) + (this.amountMultipleOf != null ? this.amountMultipleOf.hashCode() : 0);
        hashCode = (hashCode * 31) + (this.corridors != null ? this.corridors.hashCode() : 0);
        return hashCode;
    }

    @Override
    @NotNull
    public String toString() {
        return "InternationalTransfer(isEnabled=" + this.isEnabled + ", amountMultipleOf=" + this.amountMultipleOf + ", corridors=" + this.corridors + ")";
    }

    public static final Parcelable.Creator CREATOR = new InternationalTransfer.InternationalTransferCreator();

    public static final class InternationalTransferCreator implements Creator {

        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            boolean isEnabled = parcel.readInt() != 0;
            // A count of 0 yields an empty list and skips the loop. The count also presizes the
            // ArrayList, whose constructor throws on a negative value.
            int count = parcel.readInt();
            List<CurrencyAmount> amountMultipleOf = new ArrayList<>(count);

            for(int index = 0; index < count; ++index) {
                amountMultipleOf.add((CurrencyAmount)CurrencyAmount.CREATOR.createFromParcel(parcel));
            }

            // The variable is reused for the second count, which is only valid once every amount
            // record has been consumed.
            count = parcel.readInt();
            List<Corridors> corridors = new ArrayList<>(count);

            for(int index = 0; index < count; ++index) {
                corridors.add((Corridors)com.orange.omnis.universe.cynovo.domain.Corridors.CREATOR.createFromParcel(parcel));
            }

            return new InternationalTransfer(isEnabled, amountMultipleOf, corridors);
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            return (Object[]) (new InternationalTransfer[size]);
        }
    }
}

/*
 * Holds the fee quote for a transfer: the transfer details, sender fees, optional cashout fees,
 * recipient fees and a date. Moshi can read it, and it can be passed between Android components as
 * a Parcelable. writeToParcel writes the nine strings in a fixed order, and FeesParcelCreator
 * reads them back in that same order into the constructor, so the two must change together.
 * Equality, hashing and toString cover all nine fields.
 */
package com.orange.omnis.transfer.cynovo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@JsonClass(generateAdapter = true)
public final class TransferOMFees implements Parcelable {
    /**
     * Android finds the unparcelling factory through this public static CREATOR field, which
     * builds instances via FeesParcelCreator.
     */
    public static final Parcelable.Creator CREATOR = new FeesParcelCreator();

    @NotNull
    public String reference;

    @NotNull
    public String amount;

    @NotNull
    public String currency;

    @NotNull
    public String type;

    @NotNull
    public String peer;

    @NotNull
    public String senderFees;

    @Nullable
    public String cashoutFees;

    @NotNull
    public String recipientFees;

    @NotNull
    public String date;

    public TransferOMFees(@NotNull String reference, @NotNull String amount, @NotNull String currency,
                              @NotNull String type, @NotNull String peer, @NotNull String senderFees, @Nullable String cashoutFees,
                              @NotNull String recipientFees, @NotNull String date) {
        Intrinsics.checkParameterIsNotNull(reference, "reference");
        Intrinsics.checkParameterIsNotNull(amount, "amount");
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(peer, "peer");
        Intrinsics.checkParameterIsNotNull(senderFees, "senderFees");
        // cashoutFees is the only argument not checked, so it may be null. Every other argument
        // throws on null.
        Intrinsics.checkParameterIsNotNull(recipientFees, "recipientFees");
        Intrinsics.checkParameterIsNotNull(date, "date");

        this.reference = reference;
        this.amount = amount;
        this.currency = currency;
        this.type = type;
        this.peer = peer;
        this.senderFees = senderFees;
        this.cashoutFees = cashoutFees;
        this.recipientFees = recipientFees;
        this.date = date;
    }

    public final int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // This order is the parcel layout: reference, amount, currency, type, peer, senderFees,
        // cashoutFees, recipientFees, date. If two writes are swapped without the same swap in
        // createFromParcel, values land in the wrong fields. For example, swapping amount and
        // currency brings the amount back as the currency.
        parcel.writeString(this.reference);
        parcel.writeString(this.amount);
        parcel.writeString(this.currency);
        parcel.writeString(this.type);
        parcel.writeString(this.peer);
        parcel.writeString(this.senderFees);
        // writeString accepts null, so a missing cashoutFees comes back as null from readString.
        parcel.writeString(this.cashoutFees);
        parcel.writeString(this.recipientFees);
        parcel.writeString(this.date);
    }

    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof TransferOMFees) {
                TransferOMFees other = (TransferOMFees) o;
                // All nine strings must match exactly. Two quotes that differ only in date are
                // unequal.
                return Intrinsics.areEqual(this.reference, other.reference) && Intrinsics.areEqual(this.amount, other.amount) && Intrinsics.areEqual(this.currency, other.currency) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.peer, other.peer) && Intrinsics.areEqual(this.senderFees, other.senderFees) && Intrinsics.areEqual(this.cashoutFees, other.cashoutFees) && Intrinsics.areEqual(this.recipientFees, other.recipientFees) && Intrinsics.areEqual(this.date, other.date);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        String reference = this.reference;
        // The same 31-multiplier fold as the other value types. A null cashoutFees adds 0 at its
        // step.
        int result = (reference != null ? reference.hashCode() : 0) * 31;
        String value = this.amount;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.currency;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.type;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.peer;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.senderFees;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.cashoutFees;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.recipientFees;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.date;
        return result + (value != null ? value.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TransferOMFees(reference=");
        sb.append(this.reference);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", peer=");
        sb.append(this.peer);
        sb.append(", senderFees=");
        sb.append(this.senderFees);
        sb.append(", cashoutFees=");
        sb.append(this.cashoutFees);
        sb.append(", recipientFees=");
        sb.append(this.recipientFees);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Rebuilds TransferOMFees from a parcel written by writeToParcel. Android uses it through
     * CREATOR.
     */
    public static final class FeesParcelCreator implements Parcelable.Creator {
        @NotNull
        public final Object createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates the arguments left to right, so the nine readString calls follow the
            // write order: the first becomes reference and the seventh becomes cashoutFees. A null
            // read into any required slot makes the constructor throw.
            return new TransferOMFees(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @NotNull
        public final Object[] newArray(int size) {
            // Gives the Parcelable framework a typed array of the requested size, with every entry
            // starting as null.
            return new TransferOMFees[size];
        }
    }
}

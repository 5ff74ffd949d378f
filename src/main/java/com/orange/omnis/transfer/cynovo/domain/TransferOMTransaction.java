/*
 * Represents one transfer-history entry (reference, amount, currency, type, peer, direction,
 * status and date) as a value object that Moshi can read and that can travel between Android
 * components as a Parcelable. All eight fields are required strings, and the constructor throws on
 * any null. writeToParcel and TransactionParcelCreator share one field order. equals, hashCode and
 * toString each cover the same eight fields.
 */
package com.orange.omnis.transfer.cynovo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@JsonClass(generateAdapter = true)
public final class TransferOMTransaction implements Parcelable {
    /**
     * Android finds the unparcelling factory through this public static field, and
     * TransactionParcelCreator builds the instances.
     */
    public static final Parcelable.Creator CREATOR = new TransactionParcelCreator();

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
    public String direction;

    @NotNull
    public String status;

    @NotNull
    public String date;

    public TransferOMTransaction(@NotNull String reference, @NotNull String amount,
                                     @NotNull String currency, @NotNull String type,
                                     @NotNull String peer, @NotNull String direction, @NotNull String status,
                                     @NotNull String date) {
        // Unlike TransferOMFees, no field here is optional, so each of the eight arguments throws
        // on null.
        Intrinsics.checkParameterIsNotNull(reference, "reference");
        Intrinsics.checkParameterIsNotNull(amount, "amount");
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(peer, "peer");
        Intrinsics.checkParameterIsNotNull(direction, "direction");
        Intrinsics.checkParameterIsNotNull(status, "status");
        Intrinsics.checkParameterIsNotNull(date, "date");

        this.reference = reference;
        this.amount = amount;
        this.currency = currency;
        this.type = type;
        this.peer = peer;
        this.direction = direction;
        this.status = status;
        this.date = date;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Write order: reference, amount, currency, type, peer, direction, status, date.
        // createFromParcel reads positionally in this order, so adding or moving a field means
        // changing both places.
        parcel.writeString(this.reference);
        parcel.writeString(this.amount);
        parcel.writeString(this.currency);
        parcel.writeString(this.type);
        parcel.writeString(this.peer);
        parcel.writeString(this.direction);
        parcel.writeString(this.status);
        parcel.writeString(this.date);
    }

    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof TransferOMTransaction) {
                TransferOMTransaction other = (TransferOMTransaction) o;
                // Fields are compared with case-sensitive String.equals. A status that differs
                // only in letter case makes two entries unequal.
                return Intrinsics.areEqual(this.reference, other.reference) && Intrinsics.areEqual(this.amount, other.amount) && Intrinsics.areEqual(this.currency, other.currency) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.peer, other.peer) && Intrinsics.areEqual(this.direction, other.direction) && Intrinsics.areEqual(this.status, other.status) && Intrinsics.areEqual(this.date, other.date);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        String reference = this.reference;
        // Folds the fields as result = (result + h) * 31 for the first seven, then adds the date's
        // hash without a final multiply. Int overflow simply wraps.
        int result = (reference != null ? reference.hashCode() : 0) * 31;
        String value = this.amount;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.currency;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.type;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.peer;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.direction;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.status;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.date;
        return result + (value != null ? value.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TransferOMTransaction(reference=");
        sb.append(this.reference);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", peer=");
        sb.append(this.peer);
        sb.append(", direction=");
        sb.append(this.direction);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Rebuilds TransferOMTransaction from a parcel written by writeToParcel.
     */
    public static final class TransactionParcelCreator implements Parcelable.Creator {

        @NotNull
        public final Object createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // The eight readString calls run left to right and match the write order. If a public
            // field was set to null before writing, the read gives null and the constructor
            // throws.
            return new TransferOMTransaction(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @NotNull
        public final Object[] newArray(int size) {
            // Array of the requested size for the Parcelable framework, with every entry starting
            // as null.
            return new TransferOMTransaction[size];
        }
    }
}

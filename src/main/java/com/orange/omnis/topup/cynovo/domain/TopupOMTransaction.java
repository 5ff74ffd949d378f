/*
 * Value object for one transaction, made of eight string fields. It is read and written as JSON
 * through a Moshi-generated adapter and passed between Android components as a Parcelable.
 * writeToParcel and the nested creator must handle the fields in the same order, since a Parcel
 * carries no field names. equals, hashCode and toString cover all eight fields.
 */
package com.orange.omnis.topup.cynovo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TopupOMTransaction implements Parcelable {

    @NotNull
    public String reference;
    /**
     * Amount is held as text, so this class does no numeric parsing or rounding.
     */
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

    public TopupOMTransaction(@NotNull String reference, @NotNull String amount, @NotNull String currency, @NotNull String type, @NotNull String peer, @NotNull String direction, @NotNull String status, @NotNull String date) {
        this.reference = reference;
        this.amount = amount;
        this.currency = currency;
        this.type = type;
        this.peer = peer;
        this.direction = direction;
        this.status = status;
        this.date = date;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same instance is equal at once. Otherwise every one of the eight fields must match
        // through Intrinsics.areEqual, where two nulls count as equal.
        if (this != other) {
            if (other instanceof TopupOMTransaction) {
                TopupOMTransaction that = (TopupOMTransaction) other;
                if (Intrinsics.areEqual(this.reference, that.reference) && Intrinsics.areEqual(this.amount, that.amount) && Intrinsics.areEqual(this.currency, that.currency) && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.peer, that.peer) && Intrinsics.areEqual(this.direction, that.direction) && Intrinsics.areEqual(this.status, that.status) && Intrinsics.areEqual(this.date, that.date)) {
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
        // Folds the fields as acc·31 + h(field), in declaration order, with null as 0 and int
        // overflow wrapping. If only reference is non-null, with hash h, the result is h·31⁷:
        // reference is multiplied by 31 seven times before date is added.
        int referenceHash = this.reference != null ? this.reference.hashCode() : 0;
        int result = (referenceHash * 31 + (this.amount != null ? this.amount.hashCode() : 0)) * 31;
        String value = this.currency;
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

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TopupOMTransaction(reference=").append(this.reference).append(", amount=").append(this.amount).append(", currency=").append(this.currency);
        builder.append(", type=").append(this.type).append(", peer=").append(this.peer).append(", direction=").append(this.direction).append(", status=");
        builder.append(this.status).append(", date=").append(this.date).append(")");
        return builder.toString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // Write order is the contract with createFromParcel. Reordering or adding a field here
        // without the same change there shifts every value read back.
        parcel.writeString(this.reference);
        parcel.writeString(this.amount);
        parcel.writeString(this.currency);
        parcel.writeString(this.type);
        parcel.writeString(this.peer);
        parcel.writeString(this.direction);
        parcel.writeString(this.status);
        parcel.writeString(this.date);
    }

    public static final class TopupOMTransactionCreator implements Creator {
        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel in) {
            // Reads the eight strings back in exactly the order writeToParcel wrote them, so each
            // lands in the matching constructor parameter.
            return new TopupOMTransaction(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            // Returns a typed array whose slots are all null, for the framework to fill.
            return new TopupOMTransaction[size];
        }
    }

    /**
     * Android finds a Parcelable's creator through this public static field named CREATOR.
     */
    public static final Creator CREATOR = new TopupOMTransactionCreator();

}

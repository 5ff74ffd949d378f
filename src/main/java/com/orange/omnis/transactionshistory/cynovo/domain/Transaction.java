/*
 * Describes one history entry: a required account plus an optional reference, amount, type, peer,
 * peer details, direction, status and date, each kept as received. It is parcelled in a fixed
 * field order and mapped to JSON through a Moshi-generated adapter. Equality and hashing take in
 * all nine fields, including the nested Account and PeerInfo.
 */
package com.orange.omnis.transactionshistory.cynovo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Transaction implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TransactionCreator();

    @NotNull
    public final Account account;
    @Nullable
    public final Double amount;
    @Nullable
    public final String date;
    @Nullable
    public final String direction;
    @Nullable
    public final String peer;
    /**
     * Unlike the other fields this one is not final, so it can be replaced after construction.
     * equals and hashCode read it, so replacing it while the instance sits in a hash-based
     * collection leaves the instance under its old hash.
     */
    @Nullable
    public PeerInfo peerInfo;
    @Nullable
    public final String reference;
    @Nullable
    public final String status;
    @Nullable
    public final String type;

    /**
     * The parameter order differs from the field declaration order; createFromParcel relies on
     * this order when it passes its last three reads as direction, status and date.
     */
    public Transaction(@NotNull Account account, @Nullable String reference, @Nullable Double amount, @Nullable String type, @Nullable String peer, @Nullable PeerInfo peerInfo, @Nullable String direction, @Nullable String status, @Nullable String date) {
        Intrinsics.checkNotNullParameter(account, "account");
        this.account = account;
        this.reference = reference;
        this.amount = amount;
        this.type = type;
        this.peer = peer;
        this.peerInfo = peerInfo;
        this.direction = direction;
        this.status = status;
        this.date = date;
    }

    public static final class TransactionCreator implements Parcelable.Creator {
        @NotNull
        public final Object[] newArray(int size) {
            return new Transaction[size];
        }

        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel parcel) {
            PeerInfo peerInfo;
            Double amount;
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The account has no presence flag because it is never null; Account's own creator
            // reads its strings inline from the current position.
            Account account = (Account) Account.CREATOR.createFromParcel(parcel);
            String reference = parcel.readString();
            // A nonzero int means a double follows; zero means amount was null and nothing more
            // was written for it.
            if (parcel.readInt() != 0) {
                amount = Double.valueOf(parcel.readDouble());
            } else {
                amount = null;
            }
            String type = parcel.readString();
            String peer = parcel.readString();
            // Same flag scheme for the nested peer details, which PeerInfo's creator then reads
            // from the current parcel position.
            if (parcel.readInt() != 0) {
                peerInfo = (PeerInfo) PeerInfo.CREATOR.createFromParcel(parcel);
            } else {
                peerInfo = null;
            }
            return new Transaction(account, reference, amount, type, peer, peerInfo, parcel.readString(), parcel.readString(), parcel.readString());
        }
    }

    public int describeContents() {
        return 0;
    }

    @NotNull
    public String toString() {
        return "Transaction(account=" + this.account + ", reference=" + this.reference + ", amount=" + this.amount + ", type=" + this.type + ", peer=" + this.peer + ", peerInfo=" + this.peerInfo + ", direction=" + this.direction + ", status=" + this.status + ", date=" + this.date + ")";
    }

    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Keep this order identical to createFromParcel: account, reference, amount flag and
        // value, type, peer, peerInfo flag and value, direction, status, date. Adding or moving
        // one write shifts every later read.
        this.account.writeToParcel(parcel, 0);
        parcel.writeString(this.reference);
        Double amount = this.amount;
        if (amount != null) {
            parcel.writeInt(1);
            parcel.writeDouble(amount.doubleValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.type);
        parcel.writeString(this.peer);
        PeerInfo peerInfo = this.peerInfo;
        if (peerInfo != null) {
            parcel.writeInt(1);
            peerInfo.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.direction);
        parcel.writeString(this.status);
        parcel.writeString(this.date);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Transaction)) {
            return false;
        }
        Transaction transaction = (Transaction) obj;
        // amount is compared with Double.equals, so two NaN amounts count as equal while 0.0 and
        // -0.0 do not.
        return Intrinsics.areEqual(this.account, transaction.account) && Intrinsics.areEqual(this.reference, transaction.reference) && Intrinsics.areEqual(this.amount, transaction.amount) && Intrinsics.areEqual(this.type, transaction.type) && Intrinsics.areEqual(this.peer, transaction.peer) && Intrinsics.areEqual(this.peerInfo, transaction.peerInfo) && Intrinsics.areEqual(this.direction, transaction.direction) && Intrinsics.areEqual(this.status, transaction.status) && Intrinsics.areEqual(this.date, transaction.date);
    }

    /**
     * The same 31-based fold over nine fields, with nulls adding 0 and int overflow wrapping. With
     * only account set, the result is the account hash times 31 to the eighth power.
     */
    public int hashCode() {
        Account account = this.account;
        int dateHash = 0;
        int accountHash = (account != null ? account.hashCode() : 0) * 31;
        String reference = this.reference;
        int referenceHash = (accountHash + (reference != null ? reference.hashCode() : 0)) * 31;
        Double amount = this.amount;
        int amountHash = (referenceHash + (amount != null ? amount.hashCode() : 0)) * 31;
        String type = this.type;
        int typeHash = (amountHash + (type != null ? type.hashCode() : 0)) * 31;
        String peer = this.peer;
        int peerHash = (typeHash + (peer != null ? peer.hashCode() : 0)) * 31;
        PeerInfo peerInfo = this.peerInfo;
        int peerInfoHash = (peerHash + (peerInfo != null ? peerInfo.hashCode() : 0)) * 31;
        String direction = this.direction;
        int directionHash = (peerInfoHash + (direction != null ? direction.hashCode() : 0)) * 31;
        String status = this.status;
        int statusHash = (directionHash + (status != null ? status.hashCode() : 0)) * 31;
        String date = this.date;
        if (date != null) {
            dateHash = date.hashCode();
        }
        return statusHash + dateHash;
    }
}

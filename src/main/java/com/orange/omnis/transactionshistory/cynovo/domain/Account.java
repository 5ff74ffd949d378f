/*
 * Holds three required strings and moves them between processes through Android's Parcel and to
 * and from JSON through a Moshi-generated adapter. The constructor rejects nulls, and the creator
 * reads the strings back in the order writeToParcel writes them. equals and hashCode cover all
 * three fields, so two instances with equal strings act as one key.
 */
package com.orange.omnis.transactionshistory.cynovo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Account implements Parcelable {
    /**
     * Android finds this raw-typed creator by its field name when unparcelling; it hands back
     * Account instances as Object.
     */
    public static final Parcelable.Creator CREATOR = new AccountCreator();

    @NotNull
    public final String origin;

    @NotNull
    public final String currency;

    @NotNull
    public final String walletType;

    /**
     * Each argument is checked before it is assigned, so a null fails at once with an exception
     * and no partly built account exists.
     */
    public Account(@NotNull String origin, @NotNull String currency, @NotNull String walletType) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(walletType, "walletType");
        this.origin = origin;
        this.currency = currency;
        this.walletType = walletType;
    }

    public static final class AccountCreator implements Parcelable.Creator {
        @NotNull
        public final Object[] newArray(int size) {
            return new Account[size];
        }

        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads origin, then currency, then walletType, the order writeToParcel uses. Java
            // evaluates arguments left to right, so this call order maps each string to its
            // parameter. A null string in the parcel makes the constructor throw.
            return new Account(parcel.readString(), parcel.readString(), parcel.readString());
        }
    }

    public int describeContents() {
        return 0;
    }

    @NotNull
    public String toString() {
        return "Account(origin=" + this.origin + ", currency=" + this.currency + ", walletType=" + this.walletType + ")";
    }

    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.origin);
        parcel.writeString(this.currency);
        parcel.writeString(this.walletType);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Account)) {
            return false;
        }
        Account account = (Account) obj;
        return Intrinsics.areEqual(this.origin, account.origin) && Intrinsics.areEqual(this.currency, account.currency) && Intrinsics.areEqual(this.walletType, account.walletType);
    }

    /**
     * Folds the fields with multiplier 31, a null counting as 0: origin "a", currency "b" and
     * walletType "c" give (97*31+98)*31+99 = 96354.
     */
    public int hashCode() {
        String origin = this.origin;
        int walletTypeHash = 0;
        int originHash = (origin != null ? origin.hashCode() : 0) * 31;
        String currency = this.currency;
        int currencyHash = (originHash + (currency != null ? currency.hashCode() : 0)) * 31;
        String walletType = this.walletType;
        if (walletType != null) {
            walletTypeHash = walletType.hashCode();
        }
        return currencyHash + walletTypeHash;
    }
}

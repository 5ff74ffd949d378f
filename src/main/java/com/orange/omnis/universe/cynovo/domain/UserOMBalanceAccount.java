/*
 * Records three strings (origin, currency and wallet type) for decoding from JSON by a generated
 * Moshi adapter and for passing between Android components as a Parcelable. writeToParcel writes
 * the strings in that order, and the creator reads them back in the same order. equals, hashCode
 * and toString use all three fields, so two accounts are equal exactly when every string matches.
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
public final class UserOMBalanceAccount implements Parcelable {
    @NotNull
    public final String origin;
    @NotNull
    public final String currency;
    @NotNull
    public final String walletType;

    /**
     * All three arguments are required. checkNotNullParameter throws on null, so no field is null
     * after construction.
     */
    public UserOMBalanceAccount(@NotNull String origin, @NotNull String currency, @NotNull String walletType) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(walletType, "walletType");
        this.origin = origin;
        this.currency = currency;
        this.walletType = walletType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The order here is the parcel format, and the creator's three readString calls depend on
        // it.
        parcel.writeString(this.origin);
        parcel.writeString(this.currency);
        parcel.writeString(this.walletType);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof UserOMBalanceAccount) {
                com.orange.omnis.universe.cynovo.domain.UserOMBalanceAccount account = (com.orange.omnis.universe.cynovo.domain.UserOMBalanceAccount)other;
                if (Intrinsics.areEqual(this.origin, account.origin) && Intrinsics.areEqual(this.currency, account.currency) && Intrinsics.areEqual(this.walletType, account.walletType)) {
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
        // Folds the fields in order: 31²·h(origin) + 31·h(currency) + h(walletType), with int
        // overflow wrapping. For example, "a", "b" and "c" give 961·97 + 31·98 + 99 = 96354.
        hashCode = (hashCode * 31) + (this.origin != null ? this.origin.hashCode() : 0);
        hashCode = (hashCode * 31) + (this.currency != null ? this.currency.hashCode() : 0);
        hashCode = (hashCode * 31) + (this.walletType != null ? this.walletType.hashCode() : 0);
        return hashCode;
    }

    @Override
    @NotNull
    public String toString() {
        return "UserOMBalanceAccount(origin=" + this.origin + ", currency=" + this.currency + ", walletType=" + this.walletType + ")";
    }

    public static final Parcelable.Creator CREATOR = new UserOMBalanceAccount.UserOMBalanceAccountCreator();

    public static final class UserOMBalanceAccountCreator implements Creator {

        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The reads are evaluated left to right, matching the write order. A null from any
            // read makes the constructor throw.
            return new UserOMBalanceAccount(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            return (Object[]) (new UserOMBalanceAccount[size]);
        }
    }
}

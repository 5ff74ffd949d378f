/*
 * Wraps a single validation pattern string so it can be decoded from JSON by a generated Moshi
 * adapter and parcelled on Android. NationalTransfer and Topup embed it and delegate its
 * parcelling here. Equality, hashing and toString depend only on that string.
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
public final class MsisdnValidationRule implements Parcelable {
    @NotNull
    public final String validationRegex;

    /**
     * The pattern is stored as plain text. Nothing here compiles or checks it as a regular
     * expression, so an invalid pattern only shows up wherever it is used.
     */
    public MsisdnValidationRule(@NotNull String validationRegex) {
        Intrinsics.checkNotNullParameter(validationRegex, "validationRegex");
        this.validationRegex = validationRegex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The parcel form is just this one string, so the embedding types can write it inline
        // between their own fields.
        parcel.writeString(this.validationRegex);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof MsisdnValidationRule) {
                com.orange.omnis.universe.cynovo.domain.MsisdnValidationRule rule = (com.orange.omnis.universe.cynovo.domain.MsisdnValidationRule)other;
                if (Intrinsics.areEqual(this.validationRegex, rule.validationRegex)) {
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
        // With one field this reduces to validationRegex.hashCode(). For example, "a" gives 0·31 +
        // 97 = 97.
        hashCode = (hashCode * 31) + (this.validationRegex != null ? this.validationRegex.hashCode() : 0);
        return hashCode;
    }

    @Override
    @NotNull
    public String toString() {
        return "MsisdnValidationRule(validationRegex=" + this.validationRegex + ")";
    }

    public static final Parcelable.Creator CREATOR = new MsisdnValidationRule.MsisdnValidationRuleCreator();

    public static final class MsisdnValidationRuleCreator implements Creator {

        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // If readString returns null, the constructor's check throws.
            return new MsisdnValidationRule(parcel.readString());
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            return (Object[]) (new MsisdnValidationRule[size]);
        }
    }
}

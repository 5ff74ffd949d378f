/*
 * Mutable value holder for one validity answer: an optional expiry date, the remaining days and
 * two flags. Moshi is told not to generate an adapter for it. Its equals, hashCode and toString
 * are written out field by field, so two instances with the same four values compare and hash
 * equal.
 */
package app.validity;

import com.squareup.moshi.JsonClass;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = false)
public final class ValidityData {
    @Nullable
    public Date expiryDate;
    public int remainingDays;
    public boolean expired;
    public boolean bundledNumber;

    public ValidityData() {
        this.expiryDate = null;
        this.remainingDays = 0;
        this.expired = false;
        this.bundledNumber = false;
    }

    @Override
    public boolean equals(@Nullable final Object obj) {
        if (this != obj) {
            if (obj instanceof ValidityData) {
                final ValidityData other = (ValidityData) obj;
                // areEqual treats two null dates as equal and compares non-null dates with
                // Date.equals.
                if (Intrinsics.areEqual(this.expiryDate, other.expiryDate)) {
                    if ((this.remainingDays == other.remainingDays) && this.expired == other.expired && this.bundledNumber == other.bundledNumber) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        Date date = this.expiryDate;
        int hashCode2;
        if (date != null) {
            hashCode2 = date.hashCode();
        } else {
            hashCode2 = 0;
        }
        final int hashCode3 = hashCode2 * 31 + this.remainingDays;
        boolean expired = this.expired;
        // Each step multiplies by 31 and adds the next field, with booleans counted as 1 or 0. For
        // a null date, 5 days, expired and bundled: 0*31+5 = 5, (5*31+1)*31 = 4836, and adding 1
        // gives 4837.
        final int hashCode4 = (hashCode3 * 31 + (expired ? 1 : 0)) * 31;
        boolean bundledNumber = this.bundledNumber;
        if (bundledNumber) {
            hashCode = 1;
        }
        return hashCode4 + hashCode;
    }

    @Override
    @NotNull
    public String toString() {
        // The output has the shape ValidityData(expiryDate=..., remainingDays=..., expired=...,
        // bundledNumber=...), and a null date prints as null.
        final StringBuilder builder = new StringBuilder("ValidityData(expiryDate=");
        builder.append(this.expiryDate);
        builder.append(", remainingDays=");
        builder.append(this.remainingDays);
        builder.append(", expired=");
        builder.append(this.expired);
        builder.append(", bundledNumber=");
        builder.append(this.bundledNumber);
        builder.append(")");
        return builder.toString();
    }
}

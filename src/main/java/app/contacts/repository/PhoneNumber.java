/*
 * Value type for one phone number of a contact: the required number, an optional label, and an
 * integer type. Equality and hashing use all three fields.
 */
package app.contacts.repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumber {

    @NotNull
    public final String number;
    @Nullable
    public final String label;
    public final int type;

    public PhoneNumber(@NotNull String number, @Nullable String label, int type) {
        Intrinsics.checkNotNullParameter(number, "number");
        this.number = number;
        this.label = label;
        this.type = type;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity returns true at once. Otherwise the other object must be a PhoneNumber whose
        // three fields all match.
        if (this != other) {
            if (other instanceof PhoneNumber) {
                PhoneNumber that = (PhoneNumber) other;
                // areEqual compares by equals and accepts nulls, so two null labels count as
                // equal.
                if (Intrinsics.areEqual(this.number, that.number) && Intrinsics.areEqual(this.label, that.label) && this.type == that.type) {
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
        String value = this.number;
        // The fields are combined with multiplier 31. Number "1" with a null label and type 2
        // gives 49*31=1519, then (1519+0)*31=47089, plus 2 is 47091.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.label;
        return ((result + (value != null ? value.hashCode() : 0)) * 31) + this.type;
    }

    @Override
    @NotNull
    public String toString() {
        return new StringBuilder("PhoneNumber(number=").append(this.number).append(", label=").append(this.label).append(", type=").append(this.type).append(")").toString();
    }
}

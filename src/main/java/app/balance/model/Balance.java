/*
 * Model class whose equality, hash and text form read no instance state. equals is true for the
 * same reference or for any other Balance, and false for null or other types. hashCode returns 0
 * for every instance. toString returns one fixed text of nulls, zeros and false values, so all
 * instances behave alike as map or set keys.
 */
package app.balance.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Balance {

    @Override
    public boolean equals(@Nullable Object o) {
        // The same reference returns true before the type test runs.
        if (this == o) {
            return true;
        }
        // Every other Balance counts as equal, since each comparison below is null against null
        // and is always true.
        if ((o instanceof Balance) == false) {
            // instanceof is false for null, so a null argument returns false here too.
            return false;
        }
        return (Intrinsics.areEqual((Object) null, (Object) null)) &&
                (Intrinsics.areEqual((Object) null, (Object) null)) &&
                (Intrinsics.areEqual((Object) null, (Object) null)) &&
                (Intrinsics.areEqual((Object) null, (Object) null)) &&
                (Intrinsics.areEqual((Object) null, (Object) null)) &&
                (Intrinsics.areEqual((Object) null, (Object) null)) &&
                (Intrinsics.areEqual((Object) null, (Object) null)) &&
                (Intrinsics.areEqual((Object) null, (Object) null)) &&
                (Intrinsics.areEqual((Object) null, (Object) null));
    }

    @Override
    public int hashCode() {
        // Each step computes 31 * 0 + 0, so result stays 0 and every instance hashes to 0, which
        // agrees with equals.
        int result = 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        // String concatenation renders each null as the text null, so the output is the same for
        // every instance.
        return "Balance(name=" + null +
                ", legend=" + null +
                ", color=" + 0 +
                ", unit=" + null +
                ", consumedValue=" + null +
                ", remainingValue=" + null +
                ", valueType=" + null +
                ", valueFormat=" + null +
                ", startDate=" + null +
                ", unlimited=" + false +
                ", isTransferable=" + false +
                ", isOption=" + false +
                ", onDashboard=" + false +
                ", info=" + null +
                ')';
    }
}

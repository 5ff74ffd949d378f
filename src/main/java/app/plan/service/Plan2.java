package app.plan.service;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Plan2 {

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof Plan2)) return false;
        // Every comparison is between two nulls, so any two Plan2 instances are equal.
        return Intrinsics.areEqual((Object) null, (Object) null) &&
                Intrinsics.areEqual((Object) null, (Object) null) &&
                Intrinsics.areEqual((Object) null, (Object) null) &&
                Intrinsics.areEqual((Object) null, (Object) null) &&
                Intrinsics.areEqual((Object) null, (Object) null) &&
                Intrinsics.areEqual((Object) null, (Object) null) &&
                Intrinsics.areEqual((Object) null, (Object) null) &&
                Intrinsics.areEqual((Object) null, (Object) null);
    }

    @Override
    public int hashCode() {
        // Each step adds zero, so the result is always 0. This matches equals, which treats all
        // instances as equal.
        int result = 0;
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

    @Override
    @NotNull
    public String toString() {
        // The text is the same for every instance: each field prints as null and compliantType as
        // 0.
        return "Plan(id=" + null + ", name=" + null +
                ", description=" + null + ", shortDescription=" + null +
                ", terms=" + null + ", value=" + null +
                ", valueDesc=" + null + ", icon=" + null +
                ", compliantType=" + 0 + ")";
    }

}

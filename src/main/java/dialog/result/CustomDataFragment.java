/*
 * Value type with no fields whose equality, hash and text form act as if title, content and
 * fragment were all null. As a result, any two instances are equal, every hash is 0, and toString
 * always prints the three properties as null.
 */
package dialog.result;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Custom data fragment whose title, content and fragment are always null.
 */
@SuppressWarnings({"ALL", "unused"})
public final class CustomDataFragment {

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CustomDataFragment)) return false;
        return Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @NotNull
    @Override
    public String toString() {
        return  "CustomDataFragment(" +
                "title=" + null +
                ", content=" + null +
                ", fragment=" + null +
                ')';
    }
}

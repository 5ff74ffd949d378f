/*
 * Kotlin one-argument function that TopupRepository passes as the success mapper, so every
 * successful top-up call reports Unit.
 */
package topup.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Discards its argument and returns Unit.INSTANCE.
 */
public final class IgnoreResult extends Lambda implements Function1 {
    public static final IgnoreResult INSTANCE = new IgnoreResult();

    @Override
    public Object invoke(Object o) {
        // A non-Unit argument fails this cast with ClassCastException, and a null argument fails
        // the check.
        Intrinsics.checkNotNullParameter((Unit) o, "it");
        return Unit.INSTANCE;
    }

    public IgnoreResult() {
        super(1);
    }
}

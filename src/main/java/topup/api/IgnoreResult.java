package topup.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Discards its argument and returns n.a.
 */
public final class IgnoreResult extends Lambda implements l {
    public static final IgnoreResult INSTANCE = new IgnoreResult();

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((n) o, "it");
        return n.a;
    }

    public IgnoreResult() {
        super(1);
    }
}

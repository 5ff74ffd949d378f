/*
 * A stateless error callback that discards every ApiError it receives and is shared through the
 * INSTANCE singleton; initialize passes it to CynoVoClient.start.
 */
package app.transfer.cynovo;

import app.core.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreErrorCallback extends Lambda<Unit> implements Function1<ApiError, Unit> {
    public static final IgnoreErrorCallback INSTANCE = new IgnoreErrorCallback();

    public IgnoreErrorCallback() {
        super(1);
    }

    public Unit invoke(ApiError apiError) {
        // The only work done: a null argument still throws from this Kotlin check, named "it".
        Intrinsics.checkNotNullParameter(apiError, "it");
        return Unit.INSTANCE;
    }
}

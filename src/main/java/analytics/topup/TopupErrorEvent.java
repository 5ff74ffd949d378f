/*
 * Builds the analytics event topup_error from the top-up target's text value, the payment method,
 * an error code and an optional extra error text. Together these make a four-entry map.
 */
package analytics.topup;

import analytics.AnalyticsEvent;
import analytics.common.TopupType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TopupErrorEvent extends AnalyticsEvent {
    public TopupErrorEvent(@NotNull TopupType topupType, @NotNull String method, @NotNull String errorCode, @Nullable String errorOm) {
        // errorOm is the only nullable input and is never checked, so the map can hold a null
        // error_om value.
        super("topup_error", MapsKt.mapOf(new Pair[]{new Pair("topup_type", topupType.value), new Pair("method", method), new Pair("error_code", errorCode), new Pair("error_om", errorOm)}), false, 4);
        Intrinsics.checkNotNullParameter(topupType, "topupType");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
    }
}

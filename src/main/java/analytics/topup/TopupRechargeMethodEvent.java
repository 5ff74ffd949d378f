/*
 * Analytics event topup_recharge_method with a single method parameter holding the caller's string
 * unchanged.
 */
package analytics.topup;

import kotlin.collections.MapsKt;
import analytics.AnalyticsEvent;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TopupRechargeMethodEvent extends AnalyticsEvent {
    public TopupRechargeMethodEvent(@NotNull String method) {
        super("topup_recharge_method", MapsKt.mapOf(new Pair("method", method)), false, 4);
        Intrinsics.checkNotNullParameter(method, "method");
    }
}

package analytics.topup;

import analytics.AnalyticsEvent;
import analytics.common.TopupType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import z.h;
import z.u.c.i;

public final class TopupErrorEvent extends AnalyticsEvent {
    public TopupErrorEvent(@NotNull TopupType topupType, @NotNull String method, @NotNull String errorCode, @Nullable String errorOm) {
        // errorOm may be null and is passed as it is. topupType.value is read here, so a null
        // topupType throws before the checks.
        super("topup_error", z.p.h.H(new h[]{new h("topup_type", topupType.value), new h("method", method), new h("error_code", errorCode), new h("error_om", errorOm)}), false, 4);
        i.f(topupType, "topupType");
        i.f(method, "method");
        i.f(errorCode, "errorCode");
    }
}

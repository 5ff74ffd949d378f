package analytics.topup;

import app.dashboard.listeners.ErrorMapper;
import analytics.AnalyticsEvent;

import org.jetbrains.annotations.NotNull;

import z.h;
import z.u.c.i;

public final class TopupRechargeMethodEvent extends AnalyticsEvent {
    public TopupRechargeMethodEvent(@NotNull String method) {
        // The method string is the only parameter, under the key "method".
        super("topup_recharge_method", ErrorMapper.mapOf(new h("method", method)), false, 4);
        i.f(method, "method");
    }
}

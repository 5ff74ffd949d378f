package analytics.topup;

import analytics.AnalyticsEvent;
import analytics.common.PlanType;
import analytics.common.TopupType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import z.h;
import z.u.c.i;

public final class TopupSuccessEvent extends AnalyticsEvent {
    public TopupSuccessEvent(@NotNull TopupType topupType, @NotNull String method, @NotNull String planName, @NotNull PlanType planType, @Nullable Number amount, @Nullable String cardNumber) {
        // String.valueOf turns a null amount into the text "null", but a null cardNumber is passed
        // as it is. topupType and planType must already be non-null here.
        super("topup_success", z.p.h.H(new h[]{new h("topup_type", topupType.value), new h("method", method), new h("amount", String.valueOf(amount)), new h("card_number", cardNumber), new h("plan_name", planName), new h("plan_type", planType.name())}), false, 4);
        i.f(topupType, "topupType");
        i.f(method, "method");
        i.f(planName, "planName");
        i.f(planType, "planType");
    }
}

package analytics.option;

import analytics.AnalyticsEvent;
import analytics.common.PlanType;

import org.jetbrains.annotations.NotNull;

import z.h;
import z.u.c.i;

public final class OptionDeactivationSuccessEvent extends AnalyticsEvent {
    public OptionDeactivationSuccessEvent(@NotNull String optionName, @NotNull String planName, @NotNull PlanType planType) {
        // planType is sent by name(), so a null value throws here, before the checks.
        super("option_deactivation_success", z.p.h.H(new h[]{new h("option_name", optionName), new h("plan_name", planName), new h("plan_type", planType.name())}), false, 4);
        i.f(optionName, "optionName");
        i.f(planName, "planName");
        i.f(planType, "planType");
    }
}

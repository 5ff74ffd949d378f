package analytics.option;

import analytics.AnalyticsEvent;
import analytics.common.PlanType;

import org.jetbrains.annotations.NotNull;

import z.h;
import z.u.c.i;

public final class OptionDeactivationErrorEvent extends AnalyticsEvent {
    public OptionDeactivationErrorEvent(@NotNull String errorCode, @NotNull String optionName, @NotNull String planName, @NotNull PlanType planType) {
        // planType is sent by name(), so a null one throws here, before the checks below.
        super("option_deactivation_error", z.p.h.H(new h[]{new h("error_code", errorCode), new h("option_name", optionName), new h("plan_name", planName), new h("plan_type", planType.name())}), false, 4);
        i.f(errorCode, "errorCode");
        i.f(optionName, "optionName");
        i.f(planName, "planName");
        i.f(planType, "planType");
    }
}

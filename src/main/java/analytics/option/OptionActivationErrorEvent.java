package analytics.option;

import analytics.AnalyticsEvent;
import analytics.common.OptionType;
import analytics.common.PlanType;

import org.jetbrains.annotations.NotNull;

import z.h;
import z.u.c.i;

public final class OptionActivationErrorEvent extends AnalyticsEvent {
    public OptionActivationErrorEvent(@NotNull String errorCode, @NotNull String optionName, @NotNull OptionType optionType, @NotNull String planName, @NotNull PlanType planType) {
        // optionType and planType are sent by name(), so a null one throws here, ahead of the
        // checks below.
        super("option_activation_error", z.p.h.H(new h[]{new h("error_code", errorCode), new h("option_name", optionName), new h("option_type", optionType.name()), new h("plan_name", planName), new h("plan_type", planType.name())}), false, 4);
        i.f(errorCode, "errorCode");
        i.f(optionName, "optionName");
        i.f(optionType, "optionType");
        i.f(planName, "planName");
        i.f(planType, "planType");
    }
}

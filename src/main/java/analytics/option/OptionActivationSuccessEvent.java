package analytics.option;

import analytics.AnalyticsEvent;
import analytics.common.OptionType;
import analytics.common.PlanType;

import org.jetbrains.annotations.NotNull;

import z.h;
import z.u.c.i;

public final class OptionActivationSuccessEvent extends AnalyticsEvent {
    public OptionActivationSuccessEvent(@NotNull String optionName, @NotNull Number amount, @NotNull OptionType optionType, @NotNull String planName, @NotNull PlanType planType) {
        // amount is sent through toString(), so Double 9.99 gives "9.99". A null amount or enum
        // throws here, before the checks.
        super("option_activation_success", z.p.h.H(new h[]{new h("option_name", optionName), new h("amount", amount.toString()), new h("option_type", optionType.name()), new h("plan_name", planName), new h("plan_type", planType.name())}), false, 4);
        i.f(optionName, "optionName");
        i.f(amount, "amount");
        i.f(optionType, "optionType");
        i.f(planName, "planName");
        i.f(planType, "planType");
    }
}

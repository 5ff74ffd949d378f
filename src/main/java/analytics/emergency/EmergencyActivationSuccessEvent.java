package analytics.emergency;

import analytics.AnalyticsEvent;
import analytics.common.EmergencyServiceType;
import analytics.common.PlanType;

import org.jetbrains.annotations.NotNull;

import z.h;
import z.u.c.i;

public final class EmergencyActivationSuccessEvent extends AnalyticsEvent {
    public EmergencyActivationSuccessEvent(@NotNull String bundleName, @NotNull Number amount, @NotNull Number fees, @NotNull EmergencyServiceType emergencyServiceType, @NotNull String planName, @NotNull PlanType planType) {
        // amount and fees are sent through toString(), so Integer 5 gives "5" and Double 5.0 gives
        // "5.0". A null number or enum throws here, before the checks.
        super("emergency_activation_success", z.p.h.H(new h[]{new h("bundle_name", bundleName), new h("amount", amount.toString()), new h("fees", fees.toString()), new h("emergency_type", emergencyServiceType.name()), new h("plan_name", planName), new h("plan_type", planType.name())}), false, 4);
        i.f(bundleName, "bundleName");
        i.f(amount, "amount");
        i.f(fees, "fees");
        i.f(emergencyServiceType, "emergencyServiceType");
        i.f(planName, "planName");
        i.f(planType, "planType");
    }
}

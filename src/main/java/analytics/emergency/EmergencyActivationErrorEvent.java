package analytics.emergency;

import analytics.AnalyticsEvent;
import analytics.common.EmergencyServiceType;
import analytics.common.PlanType;

import org.jetbrains.annotations.NotNull;

import z.h;
import z.u.c.i;

public final class EmergencyActivationErrorEvent extends AnalyticsEvent {
    public EmergencyActivationErrorEvent(@NotNull String errorCode, @NotNull String bundleName, @NotNull EmergencyServiceType emergencyServiceType, @NotNull String planName, @NotNull PlanType planType) {
        // Both enums are sent by name(), so a null enum throws here, before the checks below run.
        // The string arguments are passed through as they are.
        super("emergency_activation_error", z.p.h.H(new h[]{new h("error_code", errorCode), new h("bundle_name", bundleName), new h("emergency_type", emergencyServiceType.name()), new h("plan_name", planName), new h("plan_type", planType.name())}), false, 4);
        i.f(errorCode, "errorCode");
        i.f(bundleName, "bundleName");
        i.f(emergencyServiceType, "emergencyServiceType");
        i.f(planName, "planName");
        i.f(planType, "planType");
    }
}

/*
 * Builds the analytics event emergency_activation_success, carrying bundle, amount, fees,
 * emergency type and plan details as a six-entry string map. Enum arguments are sent by constant
 * name and numbers as text.
 */
package analytics.emergency;

import analytics.AnalyticsEvent;
import analytics.common.EmergencyServiceType;
import analytics.common.PlanType;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EmergencyActivationSuccessEvent extends AnalyticsEvent {
    public EmergencyActivationSuccessEvent(@NotNull String bundleName, @NotNull Number amount, @NotNull Number fees, @NotNull EmergencyServiceType emergencyServiceType, @NotNull String planName, @NotNull PlanType planType) {
        // The amount and fees arrive as any Number and are stored through toString(), so an
        // Integer 5 becomes "5" while a Double 5.0 becomes "5.0".
        super("emergency_activation_success", MapsKt.mapOf(new Pair[]{new Pair("bundle_name", bundleName), new Pair("amount", amount.toString()), new Pair("fees", fees.toString()), new Pair("emergency_type", emergencyServiceType.name()), new Pair("plan_name", planName), new Pair("plan_type", planType.name())}), false, 4);
        Intrinsics.checkNotNullParameter(bundleName, "bundleName");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(fees, "fees");
        Intrinsics.checkNotNullParameter(emergencyServiceType, "emergencyServiceType");
        Intrinsics.checkNotNullParameter(planName, "planName");
        Intrinsics.checkNotNullParameter(planType, "planType");
    }
}

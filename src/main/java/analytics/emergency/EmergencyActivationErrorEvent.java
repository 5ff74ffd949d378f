/*
 * Builds the analytics event emergency_activation_error for a failed emergency activation. The
 * constructor packs the error code, bundle name and plan name, plus the names of the two enum
 * constants, into a five-entry string map. It passes that map to the base class together with the
 * event name.
 */
package analytics.emergency;

import analytics.AnalyticsEvent;
import analytics.common.EmergencyServiceType;
import analytics.common.PlanType;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EmergencyActivationErrorEvent extends AnalyticsEvent {
    public EmergencyActivationErrorEvent(@NotNull String errorCode, @NotNull String bundleName, @NotNull EmergencyServiceType emergencyServiceType, @NotNull String planName, @NotNull PlanType planType) {
        super("emergency_activation_error", MapsKt.mapOf(new Pair[]{new Pair("error_code", errorCode), new Pair("bundle_name", bundleName), new Pair("emergency_type", emergencyServiceType.name()), new Pair("plan_name", planName), new Pair("plan_type", planType.name())}), false, 4);
        // These checks run only after the map is built, so a null enum argument has already thrown
        // inside name() above.
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(bundleName, "bundleName");
        Intrinsics.checkNotNullParameter(emergencyServiceType, "emergencyServiceType");
        Intrinsics.checkNotNullParameter(planName, "planName");
        Intrinsics.checkNotNullParameter(planType, "planType");
    }
}

/*
 * Builds the analytics event option_deactivation_error from an error code, option name, plan name
 * and plan type. Unlike the activation error, it carries no option_type, so its map has four
 * entries, with the plan type given by constant name.
 */
package analytics.option;

import analytics.AnalyticsEvent;
import analytics.common.PlanType;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OptionDeactivationErrorEvent extends AnalyticsEvent {
    public OptionDeactivationErrorEvent(@NotNull String errorCode, @NotNull String optionName, @NotNull String planName, @NotNull PlanType planType) {
        super("option_deactivation_error", MapsKt.mapOf(new Pair[]{new Pair("error_code", errorCode), new Pair("option_name", optionName), new Pair("plan_name", planName), new Pair("plan_type", planType.name())}), false, 4);
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(optionName, "optionName");
        Intrinsics.checkNotNullParameter(planName, "planName");
        Intrinsics.checkNotNullParameter(planType, "planType");
    }
}

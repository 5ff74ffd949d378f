/*
 * Builds the analytics event option_activation_error for a failed option activation. The error
 * code, option name and plan name go into a five-entry string map, along with the constant names
 * of the option type and plan type. The map then goes to the base class with the event name.
 */
package analytics.option;

import analytics.AnalyticsEvent;
import analytics.common.OptionType;
import analytics.common.PlanType;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OptionActivationErrorEvent extends AnalyticsEvent {
    public OptionActivationErrorEvent(@NotNull String errorCode, @NotNull String optionName, @NotNull OptionType optionType, @NotNull String planName, @NotNull PlanType planType) {
        super("option_activation_error", MapsKt.mapOf(new Pair[]{new Pair("error_code", errorCode), new Pair("option_name", optionName), new Pair("option_type", optionType.name()), new Pair("plan_name", planName), new Pair("plan_type", planType.name())}), false, 4);
        // These checks run after the map is built, so a null enum argument has already thrown in
        // name().
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(optionName, "optionName");
        Intrinsics.checkNotNullParameter(optionType, "optionType");
        Intrinsics.checkNotNullParameter(planName, "planName");
        Intrinsics.checkNotNullParameter(planType, "planType");
    }
}

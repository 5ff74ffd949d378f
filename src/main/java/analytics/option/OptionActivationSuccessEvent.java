/*
 * Builds the analytics event option_activation_success, carrying the option name, price, option
 * type and plan details. Each value is stored as a string in a five-entry map, with enums recorded
 * by constant name.
 */
package analytics.option;

import analytics.AnalyticsEvent;
import analytics.common.OptionType;
import analytics.common.PlanType;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OptionActivationSuccessEvent extends AnalyticsEvent {
    public OptionActivationSuccessEvent(@NotNull String optionName, @NotNull Number amount, @NotNull OptionType optionType, @NotNull String planName, @NotNull PlanType planType) {
        // The amount is stored through toString(), so an Integer 3 becomes "3" and a Double 3.5
        // becomes "3.5".
        super("option_activation_success", MapsKt.mapOf(new Pair[]{new Pair("option_name", optionName), new Pair("amount", amount.toString()), new Pair("option_type", optionType.name()), new Pair("plan_name", planName), new Pair("plan_type", planType.name())}), false, 4);
        Intrinsics.checkNotNullParameter(optionName, "optionName");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(optionType, "optionType");
        Intrinsics.checkNotNullParameter(planName, "planName");
        Intrinsics.checkNotNullParameter(planType, "planType");
    }
}

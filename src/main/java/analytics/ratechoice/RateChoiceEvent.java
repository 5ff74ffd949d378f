/*
 * Analytics event rate_choice with one parameter, choice, taken from the choice type's text value;
 * for RATE that is "rate".
 */
package analytics.ratechoice;

import kotlin.collections.MapsKt;
import analytics.AnalyticsEvent;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class RateChoiceEvent extends AnalyticsEvent {
    public RateChoiceEvent(@NotNull RateChoiceType rateChoiceType) {
        super("rate_choice", MapsKt.mapOf(new Pair("choice", rateChoiceType.value)), false, 4);
        Intrinsics.checkNotNullParameter(rateChoiceType, "rateChoiceType");
    }
}

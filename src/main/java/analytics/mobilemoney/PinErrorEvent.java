/*
 * Builds the "om_pin_error" event. The PinErrorType's label goes under "error_detail", so
 * INCORRECT_LAST_TRY is sent as "incorrectLastTry", and the feature name goes under
 * "feature_name".
 */
package analytics.mobilemoney;

import analytics.AnalyticsEvent;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PinErrorEvent extends AnalyticsEvent {
    public PinErrorEvent(@NotNull PinErrorType error, @NotNull String featureName) {
        super("om_pin_error", MapsKt.mapOf(new Pair("error_detail", error.label), new Pair("feature_name", featureName)), false, 4);
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(featureName, "featureName");
    }
}

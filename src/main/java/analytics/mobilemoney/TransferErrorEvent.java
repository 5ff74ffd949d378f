/*
 * Builds the "om_transfer_error" event from two free-form strings. Error detail and error code are
 * stored under "error_detail" and "error_code", with no mapping or validation apart from the null
 * checks.
 */
package analytics.mobilemoney;

import analytics.AnalyticsEvent;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TransferErrorEvent extends AnalyticsEvent {
    public TransferErrorEvent(@NotNull String errorDetail, @NotNull String errorCode) {
        super("om_transfer_error", MapsKt.mapOf(new Pair("error_detail", errorDetail), new Pair("error_code", errorCode)), false, 4);
        Intrinsics.checkNotNullParameter(errorDetail, "errorDetail");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
    }
}

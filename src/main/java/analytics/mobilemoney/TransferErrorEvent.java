package analytics.mobilemoney;

import analytics.AnalyticsEvent;

import org.jetbrains.annotations.NotNull;

import z.Pair;
import z.p.MapsKt;
import z.u.c.Intrinsics;

public final class TransferErrorEvent extends AnalyticsEvent {
    public TransferErrorEvent(@NotNull String errorDetail, @NotNull String errorCode) {
        // Both values are passed as given. error_code is also the key that authentication_error
        // uses.
        super("om_transfer_error", MapsKt.H(new Pair("error_detail", errorDetail), new Pair("error_code", errorCode)), false, 4);
        Intrinsics.f(errorDetail, "errorDetail");
        Intrinsics.f(errorCode, "errorCode");
    }
}

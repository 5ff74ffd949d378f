package analytics.mobilemoney;

import analytics.AnalyticsEvent;

import org.jetbrains.annotations.NotNull;

import z.Pair;
import z.p.MapsKt;
import z.u.c.Intrinsics;

public final class TransferSuccessEvent extends AnalyticsEvent {
    public TransferSuccessEvent(@NotNull TransferType transferType, @NotNull Number amount) {
        // amount is sent as toString(): Integer 1500 gives "1500", and Double 1500.0 gives
        // "1500.0".
        super("om_transfer_success", MapsKt.H(new Pair("transfer_type", transferType.label), new Pair("amount", amount.toString())), false, 4);
        Intrinsics.f(transferType, "transferType");
        Intrinsics.f(amount, "amount");
    }
}

/*
 * Builds the "om_transfer_success" event with the transfer type's label and the amount as text.
 * The amount goes through Number.toString, so its form follows the runtime type: Integer 500 gives
 * "500" and Double 500.0 gives "500.0".
 */
package analytics.mobilemoney;

import analytics.AnalyticsEvent;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TransferSuccessEvent extends AnalyticsEvent {
    public TransferSuccessEvent(@NotNull TransferType transferType, @NotNull Number amount) {
        super("om_transfer_success", MapsKt.mapOf(new Pair("transfer_type", transferType.label), new Pair("amount", amount.toString())), false, 4);
        Intrinsics.checkNotNullParameter(transferType, "transferType");
        Intrinsics.checkNotNullParameter(amount, "amount");
    }
}

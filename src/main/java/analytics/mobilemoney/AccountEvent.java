/*
 * Builds the "om_account" event. Client status and balance are sent through their enum label
 * fields, not name(), so ClientStatus.BARRED_AS_SENDER is reported as "barredAsSender" under
 * "om_status". The feature name is passed through unchanged.
 */
package analytics.mobilemoney;

import analytics.AnalyticsEvent;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AccountEvent extends AnalyticsEvent {
    public AccountEvent(@NotNull ClientStatus clientStatus, @NotNull BalanceStatus clientBalance, @NotNull String featureName) {
        super("om_account", MapsKt.mapOf(new Pair("om_status", clientStatus.label), new Pair("om_balance", clientBalance.label), new Pair("feature_name", featureName)), false, 4);
        Intrinsics.checkNotNullParameter(clientStatus, "clientStatus");
        Intrinsics.checkNotNullParameter(clientBalance, "clientBalance");
        Intrinsics.checkNotNullParameter(featureName, "featureName");
    }
}

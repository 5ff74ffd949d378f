package app.care.dashboard.balances;

import androidx.arch.core.util.Function;

import com.app.client.care.consumption.ui.util.AceBalanceExtensionsKt;
import com.orange.omnis.universe.care.domain.Balance;

/**
 * True for a non-null, limited balance where hasConsumedAndRemaining holds; unlimited balances
 * always give false.
 */
public final class ExceededBalanceFilter implements Function<Balance, Boolean> {
    public static final ExceededBalanceFilter INSTANCE = new ExceededBalanceFilter();

    @Override
    public final Boolean apply(Balance balance) {
        return Boolean.valueOf(balance != null && AceBalanceExtensionsKt.INSTANCE.hasConsumedAndRemaining(balance) && !balance.unlimited);
    }
}

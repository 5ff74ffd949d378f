/*
 * A stateless, shared predicate that keeps only bounded balances: those that have both consumed
 * and remaining amounts and are not unlimited.
 */
package app.care.dashboard.balances;

import androidx.arch.core.util.Function;

import app.care.consumption.deeplink.BalanceExtensionsKt;
import com.orange.omnis.universe.care.domain.Balance;

public final class BoundedBalanceFilter implements Function<Balance, Boolean> {
    public static final BoundedBalanceFilter INSTANCE = new BoundedBalanceFilter();

    @Override
    public final Boolean apply(Balance balance) {
        // A null balance yields false. An unlimited balance is also rejected, even when it reports
        // consumed and remaining amounts.
        return Boolean.valueOf(balance != null && BalanceExtensionsKt.hasConsumedAndRemaining(balance) && !balance.getUnlimited());
    }
}

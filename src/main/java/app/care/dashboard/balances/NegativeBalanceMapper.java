/*
 * A stateless, shared predicate that tells whether a balance's remaining amount is below zero.
 */
package app.care.dashboard.balances;

import androidx.arch.core.util.Function;

import app.care.consumption.deeplink.BalanceExtensionsKt;
import app.network.ExtensionsKt;
import com.orange.omnis.universe.care.domain.Balance;

public final class NegativeBalanceMapper implements Function<Balance, Boolean> {
    public static final NegativeBalanceMapper INSTANCE = new NegativeBalanceMapper();

    @Override
    public final Boolean apply(Balance balance) {
        Boolean negative = null;
        if (balance != null) {
            Number remaining = BalanceExtensionsKt.getRemaining(balance);
            if (remaining != null) {
                // The comparison is done as a double, so -0.5 gives true, while 0 and any positive
                // amount give false.
                negative = remaining.doubleValue() < 0.0d;
            }
        }
        // A null balance or null remaining amount leaves negative null, which is passed on to
        // orFalse.
        return ExtensionsKt.orFalse(negative);
    }
}

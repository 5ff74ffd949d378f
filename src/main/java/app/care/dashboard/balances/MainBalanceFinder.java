/*
 * A stateless, shared function that finds a plan's main balance by scanning its balances for the
 * MAIN group.
 */
package app.care.dashboard.balances;

import androidx.arch.core.util.Function;

import app.care.plans.model.ConsumptionPlanGroup;
import com.orange.omnis.universe.care.domain.Balance;
import com.orange.omnis.universe.care.domain.ConsumptionPlan;

public final class MainBalanceFinder implements Function<ConsumptionPlan, Balance> {
    public static final MainBalanceFinder INSTANCE = new MainBalanceFinder();

    @Override
    public final Balance apply(ConsumptionPlan consumptionPlan) {
        Iterable balances;
        // A null plan or null balance list yields null, the same result as when no balance
        // matches.
        if (consumptionPlan == null || (balances = consumptionPlan.getBalances()) == null) {
            return null;
        }
        for (Object item : balances) {
            Balance balance = (Balance) item;
            // The first matching balance in iteration order wins; any later balance in the MAIN
            // group is ignored.
            if (balance.getGroups().contains(ConsumptionPlanGroup.MAIN)) {
                return balance;
            }
        }
        return null;
    }
}

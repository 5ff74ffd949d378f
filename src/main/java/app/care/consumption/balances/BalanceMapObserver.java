/*
 * Observes a map of per-plan results and applies the entry for the fragment's plan ID to the
 * fragment's view model. A successful entry sets the plan. Every matched entry then publishes
 * either a mapped ApiError or null to mutableAceState.
 */
package app.care.consumption.balances;

import androidx.lifecycle.Observer;

import app.core.ApiError;
import app.network.ExtensionsKt;
import com.orange.omnis.universe.care.domain.ConsumptionPlan;

import java.util.Map;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class BalanceMapObserver implements Observer<Object> {
    public final ConsumptionBalancesFragment fragment;

    public BalanceMapObserver(ConsumptionBalancesFragment consumptionBalancesFragment) {
        this.fragment = consumptionBalancesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Object result;
        ConsumptionBalancesFragment consumptionBalancesFragment = this.fragment;
        Intrinsics.checkNotNullParameter(consumptionBalancesFragment, "this$0");
        ApiError apiError = null;
        // A non-Map emission is treated like a missing entry, so nothing is updated.
        Map map = (Map) (!(obj instanceof Map) ? null : obj);
        // With no entry for this plan ID, neither the plan nor the error state is touched.
        if (map != null && (result = map.get(consumptionBalancesFragment.getPlanId())) != null) {
            Object value = PlanResults.valueOf(result);
            // A failed result's value is a Throwable, so only a non-Throwable value is cast and
            // stored as the plan.
            if (!(value instanceof Throwable)) {
                consumptionBalancesFragment.getConsumptionViewModel().setPlan((ConsumptionPlan) value);
            }
            ConsumptionBalancesViewModel viewModel = consumptionBalancesFragment.getConsumptionViewModel();
            ApiError errorOrNull = PlanResults.errorOf(result);
            if (errorOrNull != null) {
                apiError = errorOrNull.map(CareBalancesErrorMapperKt.getCareBalancesErrorMapper());
            }
            // apiError stays null when errorOf finds none, so a successful entry clears any
            // earlier error state.
            ExtensionsKt.setValueOnMain(viewModel.mutableAceState, apiError);
        }
    }
}

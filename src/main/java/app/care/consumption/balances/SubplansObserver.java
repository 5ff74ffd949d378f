/*
 * Shows a plan's subplans in the main balances adapter whenever a non-empty subplan list arrives.
 * After the adapter is refreshed, it sets the refreshing flag to true.
 */
package app.care.consumption.balances;

import androidx.lifecycle.Observer;

import app.care.dashboard.balances.PlanBalancesAdapter;
import app.network.ExtensionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SubplansObserver implements Observer<List> {
    public final ConsumptionBalancesFragment fragment;

    public SubplansObserver(ConsumptionBalancesFragment consumptionBalancesFragment) {
        this.fragment = consumptionBalancesFragment;
    }

    @Override
    public final void onChanged(List list) {
        ConsumptionBalancesFragment consumptionBalancesFragment = this.fragment;
        Intrinsics.checkNotNullParameter(consumptionBalancesFragment, "this$0");
        if (list != null) {
            Intrinsics.checkNotNullExpressionValue(list, "subplans");
            // A null or empty list leaves the adapter showing whatever rows it already had.
            if (!list.isEmpty()) {
                PlanBalancesAdapter planBalancesAdapter = consumptionBalancesFragment.consumptionMainBalancesAdapter;
                // The adapter must be created before subplans arrive; otherwise this throws an
                // UninitializedPropertyAccessException.
                if (planBalancesAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("consumptionMainBalancesAdapter");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(list, "value");
                // The emitted list object itself is handed to the adapter, replacing its previous
                // plans.
                planBalancesAdapter.setPlans(list);
                planBalancesAdapter.notifyDataSetChanged();
                ExtensionsKt.setValueOnMain(consumptionBalancesFragment.getConsumptionViewModel().mutableRefreshing, Boolean.TRUE);
            }
        }
    }
}

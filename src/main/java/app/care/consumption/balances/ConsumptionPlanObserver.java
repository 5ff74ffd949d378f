/*
 * Reacts to a new consumption plan. It always stores the plan in the fragment's menu arguments.
 * When the plan has no services, it also shows the plan itself as the single row of the main
 * balances adapter and sets the refreshing flag.
 */
package app.care.consumption.balances;

import androidx.lifecycle.Observer;

import app.care.dashboard.balances.PlanBalancesAdapter;
import app.network.ExtensionsKt;
import com.orange.omnis.universe.care.domain.ConsumptionPlan;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConsumptionPlanObserver implements Observer<ConsumptionPlan> {
    public final ConsumptionBalancesFragment fragment;

    public ConsumptionPlanObserver(ConsumptionBalancesFragment consumptionBalancesFragment) {
        this.fragment = consumptionBalancesFragment;
    }

    @Override
    public final void onChanged(ConsumptionPlan consumptionPlan) {
        ConsumptionBalancesFragment consumptionBalancesFragment = this.fragment;
        Intrinsics.checkNotNullParameter(consumptionBalancesFragment, "this$0");
        if (consumptionPlan != null) {
            // Stored for every non-null plan, with or without services, so menu features can read
            // it under the key "consumptionPlan".
            consumptionBalancesFragment.getMenuArguments().putParcelable("consumptionPlan", consumptionPlan);
            Intrinsics.checkNotNullExpressionValue(consumptionPlan, "consumptionPlan");
            // With one or more services the adapter is left as it was; only a plan with zero
            // services is displayed directly here.
            if (ExtensionsKt.countServices(consumptionPlan) == 0) {
                PlanBalancesAdapter planBalancesAdapter = consumptionBalancesFragment.consumptionMainBalancesAdapter;
                // The adapter must be created before the first plan arrives; otherwise this throws
                // an UninitializedPropertyAccessException.
                if (planBalancesAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("consumptionMainBalancesAdapter");
                    throw null;
                }
                // A one-element immutable list replaces whatever plans the adapter held before.
                List plans = java.util.Collections.singletonList(consumptionPlan);
                Intrinsics.checkNotNullParameter(plans, "value");
                planBalancesAdapter.setPlans(plans);
                planBalancesAdapter.notifyDataSetChanged();
                // The flag is set to true only after the adapter has been refreshed.
                ExtensionsKt.setValueOnMain(consumptionBalancesFragment.getConsumptionViewModel().mutableRefreshing, Boolean.TRUE);
            }
        }
    }
}

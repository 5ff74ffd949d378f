/*
 * A LiveData mapping function that turns a consumption plan into its configured amount. It looks
 * up the plan ID in the view model's care configuration.
 */
package app.care.consumption.balances;

import androidx.arch.core.util.Function;

import com.orange.omnis.universe.care.domain.ConsumptionPlan;

import kotlin.jvm.internal.Intrinsics;

public final class PlanAmountMapper implements Function<ConsumptionPlan, Object> {
    public final ConsumptionBalancesViewModel viewModel;

    public PlanAmountMapper(ConsumptionBalancesViewModel consumptionBalancesViewModel) {
        this.viewModel = consumptionBalancesViewModel;
    }

    @Override
    public final Object apply(ConsumptionPlan consumptionPlan) {
        ConsumptionBalancesViewModel consumptionBalancesViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(consumptionBalancesViewModel, "this$0");
        // A null plan passes a null ID to getPlanAmount, and whatever that lookup returns is
        // emitted unchanged.
        return consumptionBalancesViewModel.careConfiguration.getPlanAmount(consumptionPlan == null ? null : consumptionPlan.id);
    }
}

/*
 * A LiveData mapping function that turns a features configuration into the bottom menu item list
 * for the consumption screen. It reads the view model's consumption plan only at the moment apply
 * runs, so the result reflects whatever plan value is current then.
 */
package app.care.consumption.balances;

import androidx.arch.core.util.Function;

import app.config.CareFeaturesConfiguration;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Yields the configured bottomMenuItems only when consumptionPlan.getValue() is non-null; otherwise, or
 * for a null configuration, it returns null.
 */
public final class BalanceListMapper implements Function<CareFeaturesConfiguration, List> {
    public final ConsumptionBalancesViewModel viewModel;

    public BalanceListMapper(ConsumptionBalancesViewModel consumptionBalancesViewModel) {
        this.viewModel = consumptionBalancesViewModel;
    }

    @Override
    public final List apply(CareFeaturesConfiguration careFeaturesConfiguration) {
        ConsumptionBalancesViewModel consumptionBalancesViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(consumptionBalancesViewModel, "this$0");
        // Clearing the parameter here lets a missing plan and a missing configuration share the
        // single null return below.
        if (!(consumptionBalancesViewModel.getConsumptionPlan().getValue() != null)) {
            careFeaturesConfiguration = null;
        }
        if (careFeaturesConfiguration == null) {
            return null;
        }
        // The raw List comes straight from the configuration, without copying or filtering.
        return careFeaturesConfiguration.getBottomMenuItems();
    }
}

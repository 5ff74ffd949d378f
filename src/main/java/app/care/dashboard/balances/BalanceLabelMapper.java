package app.care.dashboard.balances;

import androidx.arch.core.util.Function;

import app.config.CareFeaturesConfiguration;

/**
 * Maps the configuration to optionsConfiguration.groupBalancesByCategory; a null configuration or
 * options object throws.
 */
public final class BalanceLabelMapper implements Function<CareFeaturesConfiguration, Object> {
    public static final BalanceLabelMapper INSTANCE = new BalanceLabelMapper();

    @Override
    public final Object apply(CareFeaturesConfiguration careFeaturesConfiguration) {
        return careFeaturesConfiguration.getBalancesConfiguration().getGroupBalancesByCategory();
    }
}

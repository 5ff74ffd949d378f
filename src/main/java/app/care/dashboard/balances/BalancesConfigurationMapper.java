/*
 * A stateless, shared mapping function that extracts the balances configuration from the features
 * configuration.
 */
package app.care.dashboard.balances;

import androidx.arch.core.util.Function;

import app.config.CareFeaturesConfiguration;

public final class BalancesConfigurationMapper implements Function<CareFeaturesConfiguration, Object> {
    public static final BalancesConfigurationMapper INSTANCE = new BalancesConfigurationMapper();

    @Override
    public final Object apply(CareFeaturesConfiguration careFeaturesConfiguration) {
        // The input must be non-null; there is no null check before the getter call.
        return careFeaturesConfiguration.getBalancesConfiguration();
    }
}

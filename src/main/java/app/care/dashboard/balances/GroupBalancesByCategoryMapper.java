/*
 * A stateless androidx Function that reads one flag from the care features configuration; a single
 * shared INSTANCE is enough because the mapper holds no state.
 */
package app.care.dashboard.balances;

import androidx.arch.core.util.Function;

import app.config.CareFeaturesConfiguration;

/**
 * Maps the configuration to balancesConfiguration.groupBalancesByCategory; a null configuration or
 * balances configuration throws.
 */
public final class GroupBalancesByCategoryMapper implements Function<CareFeaturesConfiguration, Object> {
    public static final GroupBalancesByCategoryMapper INSTANCE = new GroupBalancesByCategoryMapper();

    @Override
    public final Object apply(CareFeaturesConfiguration careFeaturesConfiguration) {
        return careFeaturesConfiguration.getBalancesConfiguration().getGroupBalancesByCategory();
    }
}

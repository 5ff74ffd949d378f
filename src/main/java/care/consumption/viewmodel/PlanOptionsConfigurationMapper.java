package care.consumption.viewmodel;

import com.orange.omnis.universe.care.domain.ConsumptionPlan;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the current plan to the options configuration of its plan type.
 */
public final class PlanOptionsConfigurationMapper implements Function {
    public final ConsumptionOptionViewModel owner;

    public PlanOptionsConfigurationMapper(ConsumptionOptionViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        ConsumptionOptionViewModel consumptionOptionViewModel = this.owner;
        ConsumptionPlan consumptionPlan = (ConsumptionPlan) obj;
        Intrinsics.checkNotNullParameter(consumptionOptionViewModel, "this$0");
        // A null plan looks up a null planType. That lookup must still return an entry, because
        // its options configuration is read unchecked.
        return consumptionOptionViewModel.getOmnisConfiguration().getPlanMenuItems().getConfiguration(consumptionPlan == null ? null : consumptionPlan.getType()).getOptionsConfiguration();
    }
}

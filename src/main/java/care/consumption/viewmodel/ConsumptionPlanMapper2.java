package care.consumption.viewmodel;

import com.orange.omnis.universe.care.domain.ConsumptionPlan;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the current plan to the label of its plan type from the configuration.
 */
public final class ConsumptionPlanMapper2 implements Function {
    public final ConsumptionOptionViewModel owner;

    public ConsumptionPlanMapper2(ConsumptionOptionViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        ConsumptionOptionViewModel consumptionOptionViewModel = this.owner;
        ConsumptionPlan consumptionPlan = (ConsumptionPlan) obj;
        Intrinsics.checkNotNullParameter(consumptionOptionViewModel, "this$0");
        // A null plan looks up a null planType. That lookup must still return an entry, because
        // label is read unchecked.
        return consumptionOptionViewModel.getOmnisConfiguration().getPlanMenuItems().getConfiguration(consumptionPlan == null ? null : consumptionPlan.getType()).getOptionsConfiguration();
    }
}

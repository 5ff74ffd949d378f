package app.ads.format;

import androidx.arch.core.util.Function;

import app.config.DashboardSettings;

import com.orange.omnis.universe.care.domain.ConsumptionPlan;

/** Maps a consumption plan to the options configuration of its plan type (the options view model's map). */
public final class ConsumptionPlanMapper2 implements Function {
    public final DashboardSettings omnisConfiguration;

    public ConsumptionPlanMapper2(DashboardSettings omnisConfiguration) {
        this.omnisConfiguration = omnisConfiguration;
    }

    @Override
    public final Object apply(Object obj) {
        ConsumptionPlan plan = (ConsumptionPlan) obj;
        // A null plan asks for the configuration of a null type, which is the default one.
        return this.omnisConfiguration.getPlanMenuItems().getConfiguration(plan == null ? null : plan.getType()).getOptionsConfiguration();
    }
}

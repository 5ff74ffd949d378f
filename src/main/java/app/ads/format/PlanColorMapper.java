/*
 * Looks up the colour for a plan's category in the view model's plan styles. A null plan is not
 * skipped: it passes a null category to styleOf.
 */
package app.ads.format;

import androidx.arch.core.util.Function;

import com.orange.omnis.universe.care.domain.ConsumptionPlan;

/** Maps a consumption plan to the colour of its style. */
public final class PlanColorMapper implements Function {
    public final InvoiceDetailViewModel viewModel;

    public PlanColorMapper(InvoiceDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj) {
        ConsumptionPlan plan = (ConsumptionPlan) obj;
        return this.viewModel.config.planStyles.styleOf(plan == null ? null : plan.category).color;
    }
}

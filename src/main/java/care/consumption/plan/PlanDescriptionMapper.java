/*
 * Function that maps a consumption plan to the plan text in the usage section that the view
 * model's mapper returns for the plan's type.
 */
package care.consumption.plan;

import com.orange.omnis.universe.care.domain.ConsumptionPlan;

import androidx.arch.core.util.Function;

/**
 * Gets plan usage text from consumption plan.
 */
public final class PlanDescriptionMapper implements Function {

	public final ConsumptionPlanViewModel viewModel;

	public PlanDescriptionMapper(ConsumptionPlanViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final Object apply(Object obj) {
		ConsumptionPlanViewModel viewModel = this.viewModel;
		ConsumptionPlan it = (ConsumptionPlan) obj;

		// A null plan is mapped with a null type, so the mapper decides the text in that case.
		return viewModel.mapper.map(it == null ? null : it.getType()).usage.planText;
	}
}

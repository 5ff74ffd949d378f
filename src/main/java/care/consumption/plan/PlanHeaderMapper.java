/*
 * Function that maps a Plan to the header of the result that the view model's mapper returns for
 * the plan's type.
 */
package care.consumption.plan;

import com.orange.omnis.domain.user.Plan;

import androidx.arch.core.util.Function;

/**
 * Extracts the plan header from the mapped plan type.
 */
public final class PlanHeaderMapper implements Function {

	public final ConsumptionPlanViewModel viewModel;

	public PlanHeaderMapper(ConsumptionPlanViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final Object apply(Object obj) {
		ConsumptionPlanViewModel viewModel = this.viewModel;
		Plan plan = (Plan) obj;

		// A null plan is mapped with a null type rather than giving a null header directly.
		return viewModel.mapper.map(plan == null ? null : plan.getType()).header;
	}
}

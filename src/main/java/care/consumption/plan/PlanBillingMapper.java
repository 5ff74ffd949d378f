/*
 * Function that maps a Plan to the billing part of the result that the view model's mapper returns
 * for the plan's type.
 */
package care.consumption.plan;

import com.orange.omnis.domain.user.Plan;

import androidx.arch.core.util.Function;

/**
 * Extracts the plan billing text from the mapped plan type.
 */
public final class PlanBillingMapper implements Function {

	public final ConsumptionPlanViewModel viewModel;

	public PlanBillingMapper(ConsumptionPlanViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final Object apply(Object obj) {
		ConsumptionPlanViewModel viewModel = this.viewModel;
		Plan it = (Plan) obj;

		// A null plan still goes through the mapper, with a null type, rather than giving null
		// directly.
		return viewModel.mapper.map(it == null ? null : it.getType()).billing;
	}
}

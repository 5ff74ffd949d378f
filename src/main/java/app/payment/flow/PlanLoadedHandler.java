package app.payment.flow;

import app.mobile.modules.topup.flow.TopupViewModel;

import shared.util.ResultUtils;

import com.orange.omnis.domain.user.Plan;

import app.network.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Result;

/**
 * Publishes the loaded user plan, or a failed status, to the view model.
 */
public final class PlanLoadedHandler extends Lambda implements Function1 {

    public final TopupViewModel viewModel;

    public PlanLoadedHandler(TopupViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    /**
     * Expects an i whose a_4 holds either a Plan or an Result.Failure; any other type fails the cast.
     */
    @Override
    public Object invoke(Object result) {
        Object value = ResultUtils.value(result);
        if (!(value instanceof Result.Failure)) {
            Plan plan = (Plan) value;
            // Status is published before the plan.
            ExtensionsKt.setValueOnMain(this.viewModel.statusMutable, TopupViewModel.TopupStatus.USER_PLAN_LOADED);
            ExtensionsKt.setValueOnMain(this.viewModel.userPlanMutable, plan);
        }
        // A failure publishes only FAILED, so the plan keeps its previous value.
        Throwable error = ResultUtils.exceptionOrNull(value);
        if (error != null) {
            ExtensionsKt.setValueOnMain(this.viewModel.statusMutable, TopupViewModel.TopupStatus.FAILED);
        }
        return Unit.INSTANCE;
    }
}

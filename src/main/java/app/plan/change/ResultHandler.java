package app.plan.change;

import app.network.ExtensionsKt;
import shared.util.ResultUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

// Publishes the outcome of a plan change request to the view model's states.
public final class ResultHandler extends Lambda<Unit> implements Function1<Object, Unit> {
  public final ChangeMyPlanViewModel owner;

  public ResultHandler(PlanItemViewModel fragment, ChangeMyPlanViewModel owner) {
    // Arity 1 matches the single argument that Function1.invoke receives.
    super(1);
    this.owner = owner;
  }

  @Override
  public Unit invoke(Object result) {
    Object value = ResultUtils.value(result);
    // Any value that is not a failure publishes SUCCESS to both loadState and
    // purchaseState.
    if (!(value instanceof kotlin.Result.Failure)) {
      MutableLiveData<ChangeMyPlanViewModel.LoadState> loadState = owner.loadState;
      ChangeMyPlanViewModel.LoadState state = ChangeMyPlanViewModel.LoadState.SUCCESS;
      ExtensionsKt.setValueOnMain(loadState, state);
      ExtensionsKt.setValueOnMain(owner.purchaseState, state);
    }
    // A failure shows the error first, then publishes FAILED to both states.
    if (ResultUtils.exceptionOrNull(value) != null) {
      owner.showError(ResultUtils.errorOrNull(value));
      MutableLiveData<ChangeMyPlanViewModel.LoadState> loadState = owner.loadState;
      ChangeMyPlanViewModel.LoadState state = ChangeMyPlanViewModel.LoadState.FAILED;
      ExtensionsKt.setValueOnMain(loadState, state);
      ExtensionsKt.setValueOnMain(owner.purchaseState, state);
    }
    return Unit.INSTANCE;
  }
}

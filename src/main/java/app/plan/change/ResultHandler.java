package app.plan.change;

import app.network.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

// Publishes the outcome of a plan change request to the view model's states.
public final class ResultHandler extends Lambda implements Function1 {
  public final ChangeMyPlanViewModel owner;

  public ResultHandler(PlanItemViewModel fragment, ChangeMyPlanViewModel owner) {
    // Arity 1 matches the single argument that Function1.invoke receives.
    super(1);
    this.owner = owner;
  }

  @Override
  public Object invoke(Object result) {
    Object value = ((z.i) result).a_4;
    // Any value that is not a z.i.a instance publishes SUCCESS to both loadState and
    // purchaseState.
    if (!(value instanceof z.i.a)) {
      t loadState = owner.loadState;
      ChangeMyPlanViewModel.LoadState state = ChangeMyPlanViewModel.LoadState.SUCCESS;
      ExtensionsKt.setValueOnMain(loadState, state);
      ExtensionsKt.setValueOnMain(owner.purchaseState, state);
    }
    // A non-null z.i.a(value) shows the error first, then publishes FAILED to both states.
    if (z.i.a(value) != null) {
      owner.showError(ExtensionsKt.errorOrNull(value));
      t loadState = owner.loadState;
      ChangeMyPlanViewModel.LoadState state = ChangeMyPlanViewModel.LoadState.FAILED;
      ExtensionsKt.setValueOnMain(loadState, state);
      ExtensionsKt.setValueOnMain(owner.purchaseState, state);
    }
    return Unit.INSTANCE;
  }
}

package app.cynovo.viewmodel;

import app.network.ExtensionsKt;

public final class SessionUpdateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final CynoVoViewModelImpl.PlanListener owner;

  public SessionUpdateHandler(CynoVoViewModelImpl.PlanListener $receiver) {
    super(1);
    this.owner = $receiver;
  }

  /**
   * On success, the wrapped value replaces whatever plan consumptionPlan held before.
   */
  @Override public Object invoke(Object result) {
    Object value = ((z.i) result).a_4;
    // A failed result clears the value
    ExtensionsKt.setValueOnMain(owner.viewModel.consumptionPlan, value instanceof z.i.a ? null : value);
    return kotlin.Unit.INSTANCE;
  }
}

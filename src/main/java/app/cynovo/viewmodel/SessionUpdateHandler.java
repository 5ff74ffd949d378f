/*
 * Callback that takes a kotlin.Result and writes its unwrapped value into the view model's
 * consumption plan LiveData through setValueOnMain, despite the session-based name.
 */
package app.cynovo.viewmodel;

import shared.util.ResultUtils;

import app.network.ExtensionsKt;

public final class SessionUpdateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  /**
   * The listener whose view model's plan LiveData is written.
   */
  public final CynoVoViewModelImpl.PlanListener owner;

  public SessionUpdateHandler(CynoVoViewModelImpl.PlanListener $receiver) {
    super(1);
    this.owner = $receiver;
  }

  @Override public Object invoke(Object result) {
    // The failure check below tests what ResultUtils returns, not the raw result argument.
    Object value = ResultUtils.value(result);
    // A failed result clears the value
    ExtensionsKt.setValueOnMain((androidx.lifecycle.MutableLiveData) owner.getViewModel().getConsumptionPlan(), value instanceof kotlin.Result.Failure ? null : value);
    return kotlin.Unit.INSTANCE;
  }
}

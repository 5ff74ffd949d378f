/*
 * Callback that receives a ConsumptionPlan and posts it into the owning view model's consumption
 * plan LiveData through setValueOnMain.
 */
package app.cynovo.viewmodel;

import app.network.ExtensionsKt;

import com.orange.omnis.universe.care.domain.ConsumptionPlan;

public final class PlanUpdateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  /**
   * The listener whose view model receives each plan.
   */
  public final CynoVoViewModelImpl.PlanListener owner;

  public PlanUpdateHandler(CynoVoViewModelImpl.PlanListener $receiver) {
    super(1);
    this.owner = $receiver;
  }

  @Override public Object invoke(Object plan) {
    // A non-ConsumptionPlan argument throws ClassCastException here, while null passes through and
    // is posted as null.
    ConsumptionPlan it = (ConsumptionPlan) plan;
    ExtensionsKt.setValueOnMain(owner.getViewModel().getConsumptionPlan(), it);
    return kotlin.Unit.INSTANCE;
  }
}

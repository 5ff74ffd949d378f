package app.cynovo.viewmodel;

import app.network.ExtensionsKt;

import com.orange.omnis.universe.care.domain.ConsumptionPlan;

public final class PlanUpdateHandler extends z.u.c.k implements z.u.b.l {
  public final CynoVoViewModelImpl.PlanListener owner;

  public PlanUpdateHandler(CynoVoViewModelImpl.PlanListener $receiver) {
    super(1);
    this.owner = $receiver;
  }

  /**
   * Writes the received plan into the owning view model's consumptionPlan as is, with no check.
   */
  @Override public Object y(Object plan) {
    ConsumptionPlan it = (ConsumptionPlan) plan;
    ExtensionsKt.setValueOnMain(owner.viewModel.consumptionPlan, it);
    return z.n.a;
  }
}

package app.plan.change;

import android.view.View;

import java.util.Objects;

import app.plan.service.Plan2;

import kotlin.jvm.functions.Function1;

public final class ConfirmClickListener implements View.OnClickListener {
  public final PlansAdapter.PlanViewHolder holder;
  public final Plan2 plan;

  public ConfirmClickListener(PlansAdapter.PlanViewHolder holder, Plan2 plan) {
    this.holder = holder;
    this.plan = plan;
  }

  @Override
  public final void onClick(View it) {
    // The callback is read from the adapter at click time, so a replaced callback takes effect
    // without rebinding.
    Function1 onPlanClick = holder.adapter.onPlanClick;
    // Throws NullPointerException when plan is null, before the callback runs.
    Objects.requireNonNull(plan);
    onPlanClick.invoke(null);
  }
}

/*
 * Click listener for one plan row: each click reads the plan-click callback from the holder's
 * adapter and invokes it with the bound plan's id.
 */
package app.plan.change;

import android.view.View;

import java.util.Objects;

import com.orange.omnis.domain.user.Plan;

import kotlin.jvm.functions.Function1;

public final class ConfirmClickListener implements View.OnClickListener {
  public final PlansListAdapter.PlanViewHolder holder;
  public final Plan plan;

  public ConfirmClickListener(PlansListAdapter.PlanViewHolder holder, Plan plan) {
    this.holder = holder;
    this.plan = plan;
  }

  @Override
  public final void onClick(View it) {
    Function1<String, kotlin.Unit> onPlanClick = holder.getAdapter().getOnPlansListClicked();
    // A null plan throws here before the callback runs.
    Objects.requireNonNull(plan);
    onPlanClick.invoke(plan.getId());
  }
}

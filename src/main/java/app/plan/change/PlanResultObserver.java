/*
 * Watches plan-change load states for a result fragment; a SUCCESS value sets result code 2037 on
 * the hosting BaseActivity, and any other state changes nothing.
 */
package app.plan.change;

import androidx.lifecycle.Observer;

import com.orange.omnis.feature.changemyplan.ui.ChangeMyPlanResultFragment;

import app.ui.base.BaseActivity;

public final class PlanResultObserver implements Observer {
  public final ChangeMyPlanResultFragment fragment;

  public PlanResultObserver(ChangeMyPlanResultFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object value) {
    // A value that is not a LoadState throws ClassCastException here.
    ChangeMyPlanViewModel.LoadState loadState = (ChangeMyPlanViewModel.LoadState) value;
    if (loadState == ChangeMyPlanViewModel.LoadState.SUCCESS) {
      ((BaseActivity) fragment.requireActivity()).setResult(2037);
    }
  }
}

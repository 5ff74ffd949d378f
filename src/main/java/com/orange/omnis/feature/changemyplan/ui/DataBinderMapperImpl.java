/*
 * Maps the six change-of-plan layouts to their generated bindings. getDataBinder turns the
 * framework's layout resource id into a local number from the static table. It checks that the
 * root view carries the matching "layout/<name>_0" tag and builds that binding. Ids outside the
 * table give null, so the framework can ask other mappers; collectDependencies names the base
 * adapters mapper and the com.orange.omnis.ui mapper as those others. The array, BR id and tag
 * lookups never resolve anything here.
 */
package com.orange.omnis.feature.changemyplan.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.plan.change.databinding.ChangeMyPlanPlansListBindingImpl;
import app.plan.change.databinding.ChangeMyPlanResultBindingImpl;
import app.plan.change.databinding.ChangeMyPlanTermsBindingImpl;
import app.plan.change.databinding.ConfirmPlanBindingImpl;
import app.plan.change.databinding.PlanDetailBindingImpl;
import app.plan.change.databinding.PlansListItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the change of plan's layouts to their bindings (app/plan/change/databinding); the care
 * universe's mapper lists it among its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /** Local ids start at 1: get() answers 0 for a layout that is not ours. */
  private static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    // Each local number is a case label in getDataBinder, so a layout added or renumbered here
    // needs the same number in the switch; for example fragment_changemyplan_confirm maps to 1,
    // and case 1 builds ConfirmPlanBindingImpl.
    layoutIds.put(R.layout.fragment_changemyplan_confirm, 1);
    layoutIds.put(R.layout.fragment_changemyplan_plan_detail, 2);
    layoutIds.put(R.layout.fragment_changemyplan_plans_list, 3);
    layoutIds.put(R.layout.fragment_changemyplan_result, 4);
    layoutIds.put(R.layout.fragment_changemyplan_terms, 5);
    layoutIds.put(R.layout.plans_list_item, 6);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    final ArrayList<DataBinderMapper> result = new ArrayList<>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id absent from the table reads as 0 and skips to the final null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // A missing tag throws before any case is tried, while a tag from another layout throws
      // IllegalArgumentException in its case; for example a plans_list_item root tagged
      // "layout/plans_list_item_0" yields PlansListItemBindingImpl.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1:
          if ("layout/fragment_changemyplan_confirm_0".equals(tag)) {
            return new ConfirmPlanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_changemyplan_confirm is invalid. Received: " + tag);
        case 2:
          if ("layout/fragment_changemyplan_plan_detail_0".equals(tag)) {
            return new PlanDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_changemyplan_plan_detail is invalid. Received: " + tag);
        case 3:
          if ("layout/fragment_changemyplan_plans_list_0".equals(tag)) {
            return new ChangeMyPlanPlansListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_changemyplan_plans_list is invalid. Received: " + tag);
        case 4:
          if ("layout/fragment_changemyplan_result_0".equals(tag)) {
            return new ChangeMyPlanResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_changemyplan_result is invalid. Received: " + tag);
        case 5:
          if ("layout/fragment_changemyplan_terms_0".equals(tag)) {
            return new ChangeMyPlanTermsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_changemyplan_terms is invalid. Received: " + tag);
        case 6:
          if ("layout/plans_list_item_0".equals(tag)) {
            return new PlansListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for plans_list_item is invalid. Received: " + tag);
      }
    }
    // Reached only for ids this module does not own.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Always null: this mapper builds no binding from several root views.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR ids are named here; every id answers null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Tags are never mapped back to layouts here; every tag answers 0.
    return 0;
  }
}

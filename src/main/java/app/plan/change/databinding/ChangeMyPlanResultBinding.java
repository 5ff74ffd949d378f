/*
 * Declares the abstract binding for the plan-change result screen, holding the action result
 * layout, the toolbar binding and the bindable ChangeMyPlanViewModel. Each inflate and bind
 * overload ends in inflateInternal or bind with the fragment_changemyplan_result layout. The
 * concrete subclass implements setViewModel to schedule a rebind.
 */
package app.plan.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.orange.omnis.ui.component.ActionResultLayout;

import app.plan.change.ChangeMyPlanViewModel;
import app.ui.binding2.ToolbarBinding;

public abstract class ChangeMyPlanResultBinding extends ViewDataBinding {
  @NonNull
  public final ActionResultLayout lResult;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Set only through the subclass's setViewModel and null until then.
   */
  @Bindable
  public ChangeMyPlanViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  public ChangeMyPlanResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionResultLayout lResult, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lResult = lResult;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ChangeMyPlanViewModel viewModel);

  @Nullable
  public ChangeMyPlanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChangeMyPlanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ChangeMyPlanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload with a null component, so the view gets no parent and
    // is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ChangeMyPlanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangeMyPlanResultBinding>inflateInternal(inflater, com.orange.myorange.ocd.R.layout.fragment_changemyplan_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChangeMyPlanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChangeMyPlanResultBinding>inflateInternal(inflater, com.orange.myorange.ocd.R.layout.fragment_changemyplan_result, null, false, component);
  }

  public static ChangeMyPlanResultBinding bind(@NonNull View view) {
    // Binds an already inflated view with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ChangeMyPlanResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChangeMyPlanResultBinding)bind(component, view, com.orange.myorange.ocd.R.layout.fragment_changemyplan_result);
  }
}

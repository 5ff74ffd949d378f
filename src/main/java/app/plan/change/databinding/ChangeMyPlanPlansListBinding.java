/*
 * Declares the abstract binding for the plan-list screen. It keeps final references to the
 * full-screen error, no-result, inline error, skeleton list, plan list, toolbar and title views,
 * plus the bindable ChangeMyPlanViewModel. Every static inflate and bind overload ends in
 * inflateInternal or bind with the fragment_changemyplan_plans_list layout, and the data binding
 * library returns the concrete subclass for that layout. setViewModel is abstract so that the
 * subclass can mark its dirty flags and schedule a rebind when the view model changes.
 */
package app.plan.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.omnis.ui.component.ErrorLayout;
import com.orange.omnis.ui.component.FullscreenErrorLayout;
import com.orange.omnis.ui.component.NoResultLayout;

import app.plan.change.ChangeMyPlanViewModel;
import app.ui.binding2.ToolbarBinding;

public abstract class ChangeMyPlanPlansListBinding extends ViewDataBinding {
  @NonNull
  public final FullscreenErrorLayout lError;

  @NonNull
  public final NoResultLayout lNoPlan;

  @NonNull
  public final ErrorLayout leError;

  @NonNull
  public final RecyclerView listSkeleton;

  @NonNull
  public final RecyclerView planListsView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through the subclass's setViewModel, and getViewModel returns it as is, so it is
   * null until a view model is set.
   */
  @Bindable
  public ChangeMyPlanViewModel mViewModel;

  /**
   * Receives views already located in the inflated layout; _localFieldCount is how many observable
   * fields the subclass watches.
   */
  public ChangeMyPlanPlansListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FullscreenErrorLayout lError, NoResultLayout lNoPlan, ErrorLayout leError,
      RecyclerView listSkeleton, RecyclerView planListsView, ToolbarBinding toolbar,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lError = lError;
    this.lNoPlan = lNoPlan;
    this.leError = leError;
    this.listSkeleton = listSkeleton;
    this.planListsView = planListsView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ChangeMyPlanViewModel viewModel);

  @Nullable
  public ChangeMyPlanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChangeMyPlanPlansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ChangeMyPlanPlansListBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload with a null component, so the view is inflated with no
    // parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ChangeMyPlanPlansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangeMyPlanPlansListBinding>inflateInternal(inflater, com.orange.myorange.ocd.R.layout.fragment_changemyplan_plans_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChangeMyPlanPlansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChangeMyPlanPlansListBinding>inflateInternal(inflater, com.orange.myorange.ocd.R.layout.fragment_changemyplan_plans_list, null, false, component);
  }

  public static ChangeMyPlanPlansListBinding bind(@NonNull View view) {
    // Wraps an already inflated view, passing a null component to the overload below.
    return bind(view, null);
  }

  @Deprecated
  public static ChangeMyPlanPlansListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChangeMyPlanPlansListBinding)bind(component, view, com.orange.myorange.ocd.R.layout.fragment_changemyplan_plans_list);
  }
}

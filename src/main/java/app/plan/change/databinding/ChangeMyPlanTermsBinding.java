/*
 * Declares the abstract binding for the plan terms screen, holding the terms text, terms web view,
 * toolbar binding and title views. Unlike the other two screens, its bindable model is a
 * PlanItemViewModel. Each inflate and bind overload ends in inflateInternal or bind with the
 * fragment_changemyplan_terms layout, and the subclass implements setViewModel.
 */
package app.plan.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.plan.change.PlanItemViewModel;
import app.ui.binding2.ToolbarBinding;

public abstract class ChangeMyPlanTermsBinding extends ViewDataBinding {
  @NonNull
  public final TextView termsText;

  @NonNull
  public final WebView termsWeb;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set only through the subclass's setViewModel and null until then; getViewModel returns it
   * unchanged.
   */
  @Bindable
  public PlanItemViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the views arrive already
   * located.
   */
  public ChangeMyPlanTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView termsText, WebView termsWeb, ToolbarBinding toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsText = termsText;
    this.termsWeb = termsWeb;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable PlanItemViewModel viewModel);

  @Nullable
  public PlanItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChangeMyPlanTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ChangeMyPlanTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload with a null component, so the view gets no parent and
    // is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ChangeMyPlanTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangeMyPlanTermsBinding>inflateInternal(inflater, com.orange.myorange.ocd.R.layout.fragment_changemyplan_terms, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChangeMyPlanTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChangeMyPlanTermsBinding>inflateInternal(inflater, com.orange.myorange.ocd.R.layout.fragment_changemyplan_terms, null, false, component);
  }

  public static ChangeMyPlanTermsBinding bind(@NonNull View view) {
    // Binds an already inflated view with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ChangeMyPlanTermsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChangeMyPlanTermsBinding)bind(component, view, com.orange.myorange.ocd.R.layout.fragment_changemyplan_terms);
  }
}

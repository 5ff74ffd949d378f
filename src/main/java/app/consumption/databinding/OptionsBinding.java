/*
 * Declares the binding for the consumption options screen. It holds a root ConstraintLayout, a
 * full-screen error layout, a fragment container, a skeleton loading layout, a skeleton
 * RecyclerView and one bindable CareOptionsViewModel. The subclass uses the view model's state and
 * error to decide which of these layouts is visible. Callers get an instance from inflate or bind
 * and then call setViewModel.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.consumption.options.CareOptionsViewModel;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.FullscreenErrorLayout;
import com.orange.omnis.ui.component.SkeletonLayout;

public abstract class OptionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout lConsumptionOptions;

  @NonNull
  public final FullscreenErrorLayout lError;

  @NonNull
  public final FrameLayout lFragmentContainer;

  @NonNull
  public final SkeletonLayout lSkeletonLoading;

  @NonNull
  public final RecyclerView rvConsumptionMenuOptionSkeleton;

  /**
   * Set through setViewModel. A null value hides the fragment container, the skeleton and the
   * error layout in the subclass.
   */
  @Bindable
  public CareOptionsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the concrete binding
   * passes 2, one per LiveData.
   */
  public OptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout lConsumptionOptions, FullscreenErrorLayout lError,
      FrameLayout lFragmentContainer, SkeletonLayout lSkeletonLoading,
      RecyclerView rvConsumptionMenuOptionSkeleton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lConsumptionOptions = lConsumptionOptions;
    this.lError = lError;
    this.lFragmentContainer = lFragmentContainer;
    this.lSkeletonLoading = lSkeletonLoading;
    this.rvConsumptionMenuOptionSkeleton = rvConsumptionMenuOptionSkeleton;
  }

  public abstract void setViewModel(@Nullable CareOptionsViewModel viewModel);

  @Nullable
  public CareOptionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component forward the default binding component, so every path inflates
    // or binds consumption_options_activity.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned tree is
    // not added to it.
    return ViewDataBinding.<OptionsBinding>inflateInternal(inflater, R.layout.consumption_options_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OptionsBinding>inflateInternal(inflater, R.layout.consumption_options_activity, null, false, component);
  }

  public static OptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the given view was inflated from consumption_options_activity.
    return (OptionsBinding)bind(component, view, R.layout.consumption_options_activity);
  }
}

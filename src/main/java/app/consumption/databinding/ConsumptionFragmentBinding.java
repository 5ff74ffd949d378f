/*
 * Connects the consumption_fragment layout to a ConsumptionBalancesViewModel and a
 * DashboardViewModel through the data binding library. The constructor keeps final references to
 * the layout's views: skeleton layouts, an error layout, a swipe-refresh layout, a scroll view,
 * three RecyclerViews, dividers and two validity TextViews. Each view model sits in a bindable
 * field that a plain getter reads, and a subclass supplies the setters. Every inflate and bind
 * overload targets consumption_fragment, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.care.consumption.balances.ConsumptionBalancesViewModel;
import app.ui.dashboard.DashboardViewModel;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.BrandedSwipeRefreshLayout;
import com.orange.omnis.ui.component.ErrorLayout;
import com.orange.omnis.ui.component.SkeletonLayout;

public abstract class ConsumptionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View balancesDivider;

  @NonNull
  public final View dividerTopMenu;

  @NonNull
  public final View dividerTopValidity;

  @NonNull
  public final SkeletonLayout lBalancesSkeleton;

  @NonNull
  public final SkeletonLayout lConsumptionMenuSkeleton;

  @NonNull
  public final ErrorLayout lError;

  @NonNull
  public final SkeletonLayout lMainBalanceSkeleton;

  @NonNull
  public final LinearLayout lValidityOffer;

  @NonNull
  public final RecyclerView rvBalances;

  @NonNull
  public final RecyclerView rvConsumptionMenu;

  @NonNull
  public final RecyclerView rvConsumptionMenuSkeleton;

  @NonNull
  public final BrandedSwipeRefreshLayout srlBalances;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextView tvValidDate;

  @NonNull
  public final TextView tvValidityRemainingDays;

  /**
   * Stays null until setViewModel is called, and getViewModel returns whatever was last stored.
   */
  @Bindable
  public ConsumptionBalancesViewModel mViewModel;

  /**
   * Held under the name dashboardUniversesViewModel with type DashboardViewModel, and it stays
   * null until its setter runs.
   */
  @Bindable
  public DashboardViewModel mDashboardUniversesViewModel;

  public ConsumptionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View balancesDivider, View dividerTopMenu, View dividerTopValidity,
      SkeletonLayout lBalancesSkeleton, SkeletonLayout lConsumptionMenuSkeleton, ErrorLayout lError,
      SkeletonLayout lMainBalanceSkeleton, LinearLayout lValidityOffer, RecyclerView rvBalances,
      RecyclerView rvConsumptionMenu, RecyclerView rvConsumptionMenuSkeleton,
      BrandedSwipeRefreshLayout srlBalances, NestedScrollView svMain, TextView tvValidDate,
      TextView tvValidityRemainingDays) {
    // _localFieldCount is handed to ViewDataBinding unchanged, and ViewDataBinding sizes its table
    // of observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    // Each reference is assigned once here and is final, so binding a freshly inflated layout
    // needs a new binding instance.
    this.balancesDivider = balancesDivider;
    this.dividerTopMenu = dividerTopMenu;
    this.dividerTopValidity = dividerTopValidity;
    this.lBalancesSkeleton = lBalancesSkeleton;
    this.lConsumptionMenuSkeleton = lConsumptionMenuSkeleton;
    this.lError = lError;
    this.lMainBalanceSkeleton = lMainBalanceSkeleton;
    this.lValidityOffer = lValidityOffer;
    this.rvBalances = rvBalances;
    this.rvConsumptionMenu = rvConsumptionMenu;
    this.rvConsumptionMenuSkeleton = rvConsumptionMenuSkeleton;
    this.srlBalances = srlBalances;
    this.svMain = svMain;
    this.tvValidDate = tvValidDate;
    this.tvValidityRemainingDays = tvValidityRemainingDays;
  }

  /**
   * Abstract, so the subclass decides how storing a view model updates the bound views. Callers
   * should use this setter rather than writing mViewModel directly.
   */
  public abstract void setViewModel(@Nullable ConsumptionBalancesViewModel viewModel);

  @Nullable
  public ConsumptionBalancesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Like setViewModel, this setter is abstract and is the only declared write path for
   * mDashboardUniversesViewModel.
   */
  public abstract void setDashboardUniversesViewModel(
      @Nullable DashboardViewModel dashboardUniversesViewModel);

  @Nullable
  public DashboardViewModel getDashboardUniversesViewModel() {
    return mDashboardUniversesViewModel;
  }

  @NonNull
  public static ConsumptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so that callers never have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters, and the caller attaches the view later.
    return ViewDataBinding.<ConsumptionFragmentBinding>inflateInternal(inflater, R.layout.consumption_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConsumptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means no layout parameters are applied to the returned root until the caller
    // adds it to a container.
    return ViewDataBinding.<ConsumptionFragmentBinding>inflateInternal(inflater, R.layout.consumption_fragment, null, false, component);
  }

  /**
   * Binds a view that is already inflated, such as one inflated without data binding, using the
   * default component.
   */
  public static ConsumptionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsumptionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view's layout is consumption_fragment, because the base bind
    // returns a general ViewDataBinding.
    return (ConsumptionFragmentBinding)bind(component, view, R.layout.consumption_fragment);
  }
}

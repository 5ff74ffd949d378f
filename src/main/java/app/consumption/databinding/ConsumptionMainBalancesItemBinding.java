/*
 * Gives typed access to the consumption_main_balances_item layout: a header area with an expand
 * icon and plan text views, three FrameLayout containers, and three nested bindings for included
 * layouts (a header with date, home balances and mobile balances). Four inputs drive it, three
 * Boolean flags and a DashboardViewModel, each stored by an abstract setter and returned unchanged
 * by its getter. The static inflate and bind overloads all resolve to the
 * consumption_main_balances_item layout id.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.care.dashboard.balances.DashboardViewModel;

import com.orange.myorange.ocd.R;

public abstract class ConsumptionMainBalancesItemBinding extends ViewDataBinding {
  /**
   * An included layout is held as its own binding object. Its views and variables are reached
   * through this field, not through view fields here.
   */
  @NonNull
  public final HeaderWithDateBinding iBalanceTitle;

  @NonNull
  public final ConsumptionMainBalancesHomeBinding iHomeBalances;

  /**
   * Its class, ConsumptionMainBalancesMobileComponentBinding, keeps its own mViewModel field,
   * separate from the one declared below.
   */
  @NonNull
  public final ConsumptionMainBalancesMobileComponentBinding iMobileBalances;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ConstraintLayout lBalanceHeader;

  @NonNull
  public final FrameLayout lBalanceTitle;

  @NonNull
  public final ConstraintLayout lConsumptionMainBalancesItem;

  @NonNull
  public final FrameLayout lHomeBalances;

  @NonNull
  public final FrameLayout lMobileBalances;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPlanMsisdn;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanType;

  /**
   * The three flags are boxed Boolean, so each may be null, a state distinct from false. Unbox
   * them only after a null check.
   */
  @Bindable
  public Boolean mIsExpanded;

  @Bindable
  public Boolean mIsFirstItem;

  @Bindable
  public Boolean mIsOnlyOneItem;

  /**
   * Nullable; getViewModel returns it exactly as the subclass setter stored it.
   */
  @Bindable
  public DashboardViewModel mViewModel;

  /**
   * Nested bindings and views arrive already resolved, in this parameter order, and are kept in
   * final fields for the life of the binding.
   */
  public ConsumptionMainBalancesItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderWithDateBinding iBalanceTitle,
      ConsumptionMainBalancesHomeBinding iHomeBalances,
      ConsumptionMainBalancesMobileComponentBinding iMobileBalances, ImageView ivExpand,
      ConstraintLayout lBalanceHeader, FrameLayout lBalanceTitle,
      ConstraintLayout lConsumptionMainBalancesItem, FrameLayout lHomeBalances,
      FrameLayout lMobileBalances, TextView tvLabel, TextView tvPlanMsisdn, TextView tvPlanName,
      TextView tvPlanType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iBalanceTitle = iBalanceTitle;
    this.iHomeBalances = iHomeBalances;
    this.iMobileBalances = iMobileBalances;
    this.ivExpand = ivExpand;
    this.lBalanceHeader = lBalanceHeader;
    this.lBalanceTitle = lBalanceTitle;
    this.lConsumptionMainBalancesItem = lConsumptionMainBalancesItem;
    this.lHomeBalances = lHomeBalances;
    this.lMobileBalances = lMobileBalances;
    this.tvLabel = tvLabel;
    this.tvPlanMsisdn = tvPlanMsisdn;
    this.tvPlanName = tvPlanName;
    this.tvPlanType = tvPlanType;
  }

  public abstract void setIsExpanded(@Nullable Boolean isExpanded);

  @Nullable
  public Boolean getIsExpanded() {
    return mIsExpanded;
  }

  public abstract void setIsFirstItem(@Nullable Boolean isFirstItem);

  @Nullable
  public Boolean getIsFirstItem() {
    return mIsFirstItem;
  }

  public abstract void setIsOnlyOneItem(@Nullable Boolean isOnlyOneItem);

  @Nullable
  public Boolean getIsOnlyOneItem() {
    return mIsOnlyOneItem;
  }

  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

  @Nullable
  public DashboardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated root is added to root.
   */
  @NonNull
  public static ConsumptionMainBalancesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static ConsumptionMainBalancesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumptionMainBalancesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConsumptionMainBalancesItemBinding>inflateInternal(inflater, R.layout.consumption_main_balances_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ConsumptionMainBalancesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConsumptionMainBalancesItemBinding>inflateInternal(inflater, R.layout.consumption_main_balances_item, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of creating new views.
   */
  public static ConsumptionMainBalancesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsumptionMainBalancesItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConsumptionMainBalancesItemBinding)bind(component, view, R.layout.consumption_main_balances_item);
  }
}

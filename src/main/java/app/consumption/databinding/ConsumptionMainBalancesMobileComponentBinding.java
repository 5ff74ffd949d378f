/*
 * Gives typed access to the consumption_main_balances_mobile_component layout: a main balance
 * name, value and gauge, a RecyclerView of further balances, an empty-state image and text, two
 * buttons, a divider and a barrier. A DashboardViewModel is its only bindable input, stored by the
 * abstract setViewModel and read back by getViewModel. ConsumptionMainBalancesItemBinding holds an
 * instance of this class in its iMobileBalances field, and the static inflate and bind overloads
 * all resolve to the same layout id.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.care.dashboard.balances.DashboardViewModel;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.BalanceValueLayout;
import com.orange.omnis.ui.component.gauge.HorizontalGauge;

public abstract class ConsumptionMainBalancesMobileComponentBinding extends ViewDataBinding {
  /**
   * Draws nothing. ConstraintLayout positions it from the views it references, so other views can
   * be constrained to their combined edge.
   */
  @NonNull
  public final Barrier barrierBottomBalances;

  @NonNull
  public final Button btnAddOption;

  @NonNull
  public final Button btnBalanceDetails;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final HorizontalGauge horizontalMainGauge;

  @NonNull
  public final ImageView ivNoActiveBalance;

  @NonNull
  public final BalanceValueLayout lMainBalanceValue;

  /**
   * This class sets no adapter or layout manager on the list. Whoever owns the binding has to
   * supply them before any items appear.
   */
  @NonNull
  public final RecyclerView rvBalances;

  @NonNull
  public final TextView tvMainBalanceName;

  @NonNull
  public final TextView tvNoActiveBalance;

  @Bindable
  public DashboardViewModel mViewModel;

  /**
   * All views arrive already looked up, in this parameter order, and stay fixed for the binding's
   * lifetime.
   */
  public ConsumptionMainBalancesMobileComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierBottomBalances, Button btnAddOption,
      Button btnBalanceDetails, View divider, HorizontalGauge horizontalMainGauge,
      ImageView ivNoActiveBalance, BalanceValueLayout lMainBalanceValue, RecyclerView rvBalances,
      TextView tvMainBalanceName, TextView tvNoActiveBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBottomBalances = barrierBottomBalances;
    this.btnAddOption = btnAddOption;
    this.btnBalanceDetails = btnBalanceDetails;
    this.divider = divider;
    this.horizontalMainGauge = horizontalMainGauge;
    this.ivNoActiveBalance = ivNoActiveBalance;
    this.lMainBalanceValue = lMainBalanceValue;
    this.rvBalances = rvBalances;
    this.tvMainBalanceName = tvMainBalanceName;
    this.tvNoActiveBalance = tvNoActiveBalance;
  }

  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

  @Nullable
  public DashboardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated root is added to root.
   */
  @NonNull
  public static ConsumptionMainBalancesMobileComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConsumptionMainBalancesMobileComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the given component.
   */
  @NonNull
  @Deprecated
  public static ConsumptionMainBalancesMobileComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ConsumptionMainBalancesMobileComponentBinding>inflateInternal(inflater, R.layout.consumption_main_balances_mobile_component, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ConsumptionMainBalancesMobileComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ConsumptionMainBalancesMobileComponentBinding>inflateInternal(inflater, R.layout.consumption_main_balances_mobile_component, root, attachToRoot, component);
  }

  public static ConsumptionMainBalancesMobileComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view of this layout instead of inflating new ones.
   */
  @Deprecated
  public static ConsumptionMainBalancesMobileComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConsumptionMainBalancesMobileComponentBinding)bind(component, view, R.layout.consumption_main_balances_mobile_component);
  }
}

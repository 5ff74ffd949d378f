/*
 * Connects the balance-detail item layout to a Balance and a "grouped by category" flag through
 * the data binding library. The constructor stores each view of the layout, including the nested
 * ConsumptionBalanceItemBinding, in a final field that holds it for the life of the binding. The
 * two bindable variables are read through plain getters, while their setters are abstract and left
 * to a subclass. Every factory inflates or binds the layout consumption_balance_detail_item, and
 * the overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.care.domain.Balance;

public abstract class BalanceDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final ConsumptionBalanceItemBinding iBalance;

  @NonNull
  public final FrameLayout lBalance;

  @NonNull
  public final ConstraintLayout lBalanceDetail;

  @NonNull
  public final LinearLayout lBalanceOnDashboard;

  @NonNull
  public final SwitchCompat swDashboard;

  @NonNull
  public final TextView tvDisplayOnDashboard;

  @NonNull
  public final TextView tvInfo;

  /**
   * Stays null until setBalance is called, and getBalance returns it unchanged.
   */
  @Bindable
  public Balance mBalance;

  /**
   * A boxed Boolean, so it has three states: null before it is set, then true or false.
   */
  @Bindable
  public Boolean mAreBalancesGroupedByCategory;

  public BalanceDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConsumptionBalanceItemBinding iBalance, FrameLayout lBalance, ConstraintLayout lBalanceDetail,
      LinearLayout lBalanceOnDashboard, SwitchCompat swDashboard,
      TextView tvDisplayOnDashboard, TextView tvInfo) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.iBalance = iBalance;
    this.lBalance = lBalance;
    this.lBalanceDetail = lBalanceDetail;
    this.lBalanceOnDashboard = lBalanceOnDashboard;
    this.swDashboard = swDashboard;
    this.tvDisplayOnDashboard = tvDisplayOnDashboard;
    this.tvInfo = tvInfo;
  }

  /**
   * The abstract setter is the only write path declared here, so callers should use it rather than
   * assigning mBalance directly.
   */
  public abstract void setBalance(@Nullable Balance balance);

  @Nullable
  public Balance getBalance() {
    return mBalance;
  }

  public abstract void setAreBalancesGroupedByCategory(@Nullable Boolean areBalancesGroupedByCategory);

  @Nullable
  public Boolean getAreBalancesGroupedByCategory() {
    return mAreBalancesGroupedByCategory;
  }

  @NonNull
  public static BalanceDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BalanceDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root is
    // used only for layout parameters.
    return ViewDataBinding.<BalanceDetailItemBinding>inflateInternal(inflater, R.layout.consumption_balance_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static BalanceDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BalanceDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no layout parameters are applied, and the caller has to add the returned
    // root view itself.
    return ViewDataBinding.<BalanceDetailItemBinding>inflateInternal(inflater, R.layout.consumption_balance_detail_item, null, false, component);
  }

  public static BalanceDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BalanceDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding, so the cast to this type relies on the view
    // having been inflated from consumption_balance_detail_item.
    return (BalanceDetailItemBinding)bind(component, view, R.layout.consumption_balance_detail_item);
  }
}

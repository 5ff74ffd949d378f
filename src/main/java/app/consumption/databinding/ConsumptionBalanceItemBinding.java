/*
 * Gives typed access to the views of the consumption_balance_item layout under a root
 * ConstraintLayout: a balance name, a BalanceValueLayout, a HorizontalGauge, an icon container, an
 * unlimited label, two further labels and a Barrier. Two inputs feed it, a Balance and a Boolean,
 * each written by an abstract setter that a subclass implements and returned unchanged by its
 * getter. The static inflate and bind overloads all resolve to the consumption_balance_item layout
 * id.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.BalanceValueLayout;
import com.orange.omnis.ui.component.gauge.HorizontalGauge;
import com.orange.omnis.universe.care.domain.Balance;

public abstract class ConsumptionBalanceItemBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier draws nothing. It takes its position from the views it references
   * so that other views can be constrained to it.
   */
  @NonNull
  public final Barrier barrierTopValue;

  @NonNull
  public final HorizontalGauge horizontalGauge;

  @NonNull
  public final ConstraintLayout lBalanceItem;

  @NonNull
  public final BalanceValueLayout lBalanceValue;

  @NonNull
  public final FrameLayout lUnitTypeIcon;

  @NonNull
  public final TextView tvBalanceName;

  @NonNull
  public final TextView tvBalanceValueTypeNearUnitType;

  @NonNull
  public final TextView tvBalanceValueTypeNearValue;

  @NonNull
  public final TextView tvUnlimited;

  /**
   * getBalance returns this as stored, null included, since the setter accepts null.
   */
  @Bindable
  public Balance mBalance;

  /**
   * This is a boxed Boolean, so null is a third state besides true and false and must be checked
   * before unboxing.
   */
  @Bindable
  public Boolean mShowUnitTypeIcon;

  /**
   * Views arrive already looked up, in this parameter order. _localFieldCount tells the base class
   * how many observable values the subclass tracks.
   */
  public ConsumptionBalanceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierTopValue, HorizontalGauge horizontalGauge,
      ConstraintLayout lBalanceItem, BalanceValueLayout lBalanceValue, FrameLayout lUnitTypeIcon,
      TextView tvBalanceName, TextView tvBalanceValueTypeNearUnitType,
      TextView tvBalanceValueTypeNearValue, TextView tvUnlimited) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTopValue = barrierTopValue;
    this.horizontalGauge = horizontalGauge;
    this.lBalanceItem = lBalanceItem;
    this.lBalanceValue = lBalanceValue;
    this.lUnitTypeIcon = lUnitTypeIcon;
    this.tvBalanceName = tvBalanceName;
    this.tvBalanceValueTypeNearUnitType = tvBalanceValueTypeNearUnitType;
    this.tvBalanceValueTypeNearValue = tvBalanceValueTypeNearValue;
    this.tvUnlimited = tvUnlimited;
  }

  public abstract void setBalance(@Nullable Balance balance);

  @Nullable
  public Balance getBalance() {
    return mBalance;
  }

  public abstract void setShowUnitTypeIcon(@Nullable Boolean showUnitTypeIcon);

  @Nullable
  public Boolean getShowUnitTypeIcon() {
    return mShowUnitTypeIcon;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ConsumptionBalanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConsumptionBalanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the given component.
   */
  @NonNull
  @Deprecated
  public static ConsumptionBalanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConsumptionBalanceItemBinding>inflateInternal(inflater, R.layout.consumption_balance_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ConsumptionBalanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConsumptionBalanceItemBinding>inflateInternal(inflater, R.layout.consumption_balance_item, root, attachToRoot, component);
  }

  public static ConsumptionBalanceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view instead of inflating one, and casts the result to this type for the
   * consumption_balance_item layout.
   */
  @Deprecated
  public static ConsumptionBalanceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConsumptionBalanceItemBinding)bind(component, view, R.layout.consumption_balance_item);
  }
}

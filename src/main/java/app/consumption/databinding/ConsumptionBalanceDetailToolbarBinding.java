/*
 * Abstract binding for the balance-detail toolbar layout: it holds the toolbar container, the
 * as-of label and the fake-toolbar text view, plus a bindable balances date. Callers get an
 * instance from one of the inflate or bind factories, all of which resolve against
 * consumption_balance_detail_toolbar_component through ViewDataBinding, and then supply a date
 * through setBalancesDate, which a concrete subclass implements.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import java.util.Date;

public abstract class ConsumptionBalanceDetailToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout lBalanceDetailToolbar;

  @NonNull
  public final TextView tvBalanceAsOf;

  @NonNull
  public final TextView tvFakeToolbar;

  /**
   * Read back by getBalancesDate; it starts as null by Java default, and null is also a legal
   * value to set.
   */
  @Bindable
  public Date mBalancesDate;

  /**
   * The three views are supplied already resolved and stored as given; _localFieldCount is passed
   * on to ViewDataBinding unchanged.
   */
  public ConsumptionBalanceDetailToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout lBalanceDetailToolbar, TextView tvBalanceAsOf,
      TextView tvFakeToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lBalanceDetailToolbar = lBalanceDetailToolbar;
    this.tvBalanceAsOf = tvBalanceAsOf;
    this.tvFakeToolbar = tvFakeToolbar;
  }

  /**
   * The base class only declares this, so assigning mBalancesDate directly does not run the
   * implementation's own logic.
   */
  public abstract void setBalancesDate(@Nullable Date balancesDate);

  @Nullable
  public Date getBalancesDate() {
    return mBalancesDate;
  }

  @NonNull
  public static ConsumptionBalanceDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component delegates to the deprecated four-argument overload, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ConsumptionBalanceDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConsumptionBalanceDetailToolbarBinding>inflateInternal(inflater, R.layout.consumption_balance_detail_toolbar_component, root, attachToRoot, component);
  }

  @NonNull
  public static ConsumptionBalanceDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null selects the (inflater, component) overload, so the view is inflated with no
    // parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ConsumptionBalanceDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConsumptionBalanceDetailToolbarBinding>inflateInternal(inflater, R.layout.consumption_balance_detail_toolbar_component, null, false, component);
  }

  @NonNull
  public static ConsumptionBalanceDetailToolbarBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout, with no binding component.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ConsumptionBalanceDetailToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConsumptionBalanceDetailToolbarBinding) ViewDataBinding.bind(component, view, R.layout.consumption_balance_detail_toolbar_component);
  }
}

/*
 * Abstract binding base for a balance row. It keeps the row's bindable Balance and onDashboard
 * variables, plus final references to the embedded value binding and the row views, which
 * subclasses supply from their mapped view array. Subclasses set dirty bits when the variables
 * change and apply them in executeBindings.
 */
package app.balance.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.balance.model.Balance;

public abstract class BaseBalanceItemBinding extends ViewDataBinding {
  @Bindable
  public Balance mBalance;

  /**
   * Boxed, so it can be null; BalanceItemBinding unboxes null to false and hides the balance row.
   */
  @Bindable
  public Boolean mOnDashboard;
  @NonNull
  public final BaseBalanceValueBinding horizontalBalanceItem;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout balanceRow;

  @NonNull
  public final SwitchCompat dashboardSwitch;

  @NonNull
  public final TextView titleText;

  /**
   * The views arrive in the order the subclass mapped them, and the fields are assigned once here
   * and never reassigned.
   */
  public BaseBalanceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBalanceValueBinding horizontalBalanceItem, ConstraintLayout container, FrameLayout frame,
      LinearLayout balanceRow, SwitchCompat dashboardSwitch, TextView tvDisplayOnDahsboard,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalBalanceItem = horizontalBalanceItem;
    this.container = container;
    this.frame = frame;
    this.balanceRow = balanceRow;
    this.dashboardSwitch = dashboardSwitch;
    this.titleText = titleText;
  }
}

/*
 * Abstract binding base for a balance value card. It holds the gauge, value layout, label, unit
 * text and ConstraintLayout root, plus the bindable Balance. The abstract setBalance lets a parent
 * row push a Balance through the base type without knowing the concrete binding.
 */
package app.balance.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.orange.omnis.ui.component.BalanceValueLayout;
import com.orange.omnis.ui.component.gauge.HorizontalGauge;

import app.balance.model.Balance;

public abstract class BaseBalanceValueBinding extends ViewDataBinding {
  @Bindable
  public Balance mBalance;
  @NonNull
  public final HorizontalGauge gauge;

  @NonNull
  public final BalanceValueLayout balanceValue;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final ConstraintLayout root;

  public BaseBalanceValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierBottomValue, Barrier barrierTopValue, HorizontalGauge gauge,
      ConstraintLayout root, BalanceValueLayout balanceValue, TextView labelText, TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gauge = gauge;
    this.root = root;
    this.balanceValue = balanceValue;
    this.labelText = labelText;
    this.unitText = unitText;
  }

  /**
   * Implementations store the Balance, set a dirty bit and request a rebind. BalanceItemBinding
   * calls this from its executeBindings.
   */
  public abstract void setBalance(@Nullable Balance balance);
}

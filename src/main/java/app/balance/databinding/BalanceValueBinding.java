/*
 * Binds a Balance into a value card made of a gauge, a value layout, a label and a unit text
 * inside a ConstraintLayout root. setBalance stores the Balance, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets 0x2. executeBindings refreshes the gauge and value views when
 * either bit is set. It recomputes the root's minimum width from the screen width only on 0x2.
 */
package app.balance.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.gauge.HorizontalGauge;

import app.ui.base.UiContextKt;
import app.ui.binding.ViewVisibilityKt;
import app.balance.model.Balance;

import kotlin.jvm.internal.Intrinsics;

public class BalanceValueBinding extends BaseBalanceValueBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The two barriers are found by id into slots 5 and 6 and are passed to the base constructor
    // with the other views.
    sViewsWithIds.put(com.orange.myorange.ocd.R.id.barrier_top_value, 5);
    sViewsWithIds.put(com.orange.myorange.ocd.R.id.barrier_bottom_value, 6);
  }

  public BalanceValueBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private BalanceValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is 0 root, 1 label, 2 value layout, 3 unit, 4 gauge, 5 top barrier and 6 bottom
    // barrier. The base constructor takes the bottom barrier first.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.Barrier) bindings[6]
      , (androidx.constraintlayout.widget.Barrier) bindings[5]
      , (com.orange.omnis.ui.component.gauge.HorizontalGauge) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.orange.omnis.ui.component.BalanceValueLayout) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[3]
      );
    this.gauge.setTag(null);
    this.labelText.setTag(null);
    this.root.setTag(null);
    this.balanceValue.setTag(null);
    this.unitText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x2 alone means the first pass after construction runs both view blocks of
      // executeBindings, since 0x2 matches both mask 0x3 and mask 0x2.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      // Routed through setBalance so that the dirty bit and the change notification are handled in
      // one place.
      setBalance((Balance) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setBalance(@Nullable final Balance Balance) {
    this.mBalance = Balance;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Balance balance = mBalance;
    // Mask 0x3 matches a Balance being set or a full rebind.
    long flag_0 = 0x3L & dirtyFlags;
    java.lang.String remainingValue;
    boolean balanceValueVisible;

    if (flag_0 != 0) {
        // a non-null balance ends in a NullPointerException here
        if (balance != null) {
            throw null;
        }
        // safeUnbox turns the null Double into 0.0, so remainingValue is the string "0.0" and the
        // value view is made visible.
        remainingValue = java.lang.String.valueOf(ViewDataBinding.safeUnbox((java.lang.Double) null));
        balanceValueVisible = true;
    } else {
        // Placeholders only; the view block below runs under the same flag_0 test.
        remainingValue = null;
        balanceValueVisible = false;
    }

    if (flag_0 != 0) {
        // The gauge is reset to 0 percent and not unlimited. The progress and stroke colours are
        // set only for a non-null Balance.
        this.gauge.setGaugeProgressPercent(0);
        HorizontalGauge gauge = this.gauge;
        if (balance != null) {
            gauge.setProgressColor(0);
            gauge.setStrokeColor(androidx.core.content.ContextCompat.getColor(gauge.getContext(), R.color.empty_gauge));
        }
        this.gauge.setGaugeUnlimited(false);
        ViewGroup backgroundView = this.root;
        java.lang.Boolean balanceBackground = java.lang.Boolean.FALSE;
        // balanceBackground is fixed at FALSE, so the square-corner background is not applied
        // here.
        if (Intrinsics.areEqual(balanceBackground, java.lang.Boolean.TRUE)) {
            backgroundView.setBackground(backgroundView.getContext().getDrawable(R.drawable.shape_square_corner_rect));
        }
        // Only the value text carries data; the initial value, unit, format and type are reset to
        // null.
        this.balanceValue.setBalanceValue(remainingValue);
        this.balanceValue.setBalanceInitialValue((java.lang.String) null);
        this.balanceValue.setBalanceUnit(null);
        this.balanceValue.setBalanceValueFormat(null);
        this.balanceValue.setBalanceValueType(null);
        ViewVisibilityKt.setVisible(this.balanceValue, balanceValueVisible);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, null);
        ViewVisibilityKt.setVisible(this.unitText, false);
    }
    // Runs only on a full rebind, so later setBalance calls do not recompute the width.
    if ((dirtyFlags & 0x2L) != 0) {
        ConstraintLayout minWidthView = this.root;
        Context context = minWidthView.getContext();
        // Example: a 1080 px screen with a spacing_xs of 8 px gives (1080 - 9 * 3) / 2 = 1053 / 2
        // = 526 px, because integer division drops the half.
        int screenWidth = UiContextKt.getScreenWidth(context);
        Context context1 = minWidthView.getContext();
        // half of the screen width left after three spacings
        minWidthView.setMinWidth((screenWidth - (context1.getResources().getDimensionPixelSize(R.dimen.spacing_xs) + 1) * 3) / 2);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one balance row. A Balance and a nullable onDashboard flag come in through setVariable,
 * are recorded as dirty bits, and are applied to the views on the next executeBindings pass. The
 * row embeds a value binding for the included horizontal layout; that binding receives the Balance
 * and is rebound after this binding's own views. Bit 0x2 marks the Balance and 0x4 the flag. Bit
 * 0x8 marks a full rebind, and 0x1 marks a change reported by the embedded binding. Every method
 * here that reads or writes mDirtyFlags does so under the binding's own lock.
 */
package app.balance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewVisibilityKt;
import app.balance.model.Balance;

public class BalanceItemBinding extends BaseBalanceItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots in total. Slot 1, the frame, includes the horizontal_balance_item layout, whose
    // binding is stored in slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, 
            new String[] {"horizontal_balance_item"},
            new int[] {5},
            new int[] {com.orange.myorange.ocd.R.layout.horizontal_balance_item});
    sViewsWithIds = new SparseIntArray();
    // The display-on-dashboard label is found by id and stored in slot 6.
    sViewsWithIds.put(com.orange.myorange.ocd.R.id.tv_display_on_dahsboard, 6);
  }

  public BalanceItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // mapBindings walks the inflated view tree and fills a seven-element array using the include
    // and id tables above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private BalanceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is 0 container, 1 frame, 2 title, 3 balance row, 4 switch, 5 embedded value
    // binding and 6 dashboard label. The 1 is the single local field, which is the embedded
    // binding.
    super(bindingComponent, root, 1
      , (BaseBalanceValueBinding) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.FrameLayout) bindings[1]
      , (android.widget.LinearLayout) bindings[3]
      , (androidx.appcompat.widget.SwitchCompat) bindings[4]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[2]
      );
    // Clears the tags that mapBindings used to locate these views.
    this.container.setTag(null);
    this.dashboardSwitch.setTag(null);
    this.frame.setTag(null);
    this.balanceRow.setTag(null);
    this.titleText.setTag(null);
    // Registers the embedded binding so that its change notifications reach onFieldChange as local
    // field 0.
    setContainedBinding(this.horizontalBalanceItem);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assignment replaces the bits rather than ORing them, which drops the all-ones
      // starting value. Bit 0x8 alone matches every mask in executeBindings (0xa, 0xe).
      mDirtyFlags = 0x8L;
    }
    // The embedded binding is invalidated too; otherwise its views would keep stale values.
    horizontalBalanceItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the embedded binding counts as pending for this row.
    if (horizontalBalanceItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 4 stores the Balance straight into the field without going through a setter, and id 2
    // stores the flag. Any other id returns false because that variable is not part of this
    // layout.
    if (4 == variableId) {
      this.mBalance = (Balance) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(4);
      super.requestRebind();
    }
    else if (2 == variableId) {
      this.mOnDashboard = (java.lang.Boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(2);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.horizontalBalanceItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0, the embedded binding, is observed.
        return onChangeHorizontalBalanceItem((BaseBalanceValueBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHorizontalBalanceItem(BaseBalanceValueBinding HorizontalBalanceItem, int fieldId) {
    // Only field id 0 sets dirty bit 0x1 and reports the change as handled; other field ids return
    // false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Because the flags are copied and zeroed under the lock, a setter that runs during binding
      // marks bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Balance balance = mBalance;
    java.lang.Boolean onDashboard = mOnDashboard;

    // Mask 0xa matches a Balance change or a full rebind.
    long flag_0 = dirtyFlags & 0xaL;
    if (flag_0 != 0) {
        if (flag_0 != 0) {
            dirtyFlags |= 0x40L;
        }
    }
    long flag_1 = dirtyFlags & 0xeL;
    boolean onDashboardUnboxed;
    if (flag_1 != 0) {
        // safeUnbox maps a null flag to false. Example: with onDashboard TRUE and dirty bits 0x4,
        // flag_1 is 0x4 and 0x20 is set, so buttonPressTracking is true and the row is shown. A
        // null or FALSE flag sets 0x10 instead and hides the row.
        onDashboardUnboxed = ViewDataBinding.safeUnbox(onDashboard);
        if (flag_1 != 0) {
            if (onDashboardUnboxed) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
    } else {
        onDashboardUnboxed = false;
    }
    boolean buttonPressTracking = (dirtyFlags & 0x20L) != 0;
    long flag_2 = 0xeL & dirtyFlags;
    if (flag_2 == 0 || !onDashboardUnboxed) {
        buttonPressTracking = false;
    }

    // On a Balance change, the embedded binding gets the Balance and the switch is unchecked only
    // if it is checked. The title is emptied and hidden whatever the Balance holds.
    if ((dirtyFlags & 0xaL) != 0) {
        this.horizontalBalanceItem.setBalance(balance);
        if (this.dashboardSwitch.isChecked()) {
            this.dashboardSwitch.setChecked(false);
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, null);
        ViewVisibilityKt.setVisible(this.titleText, false);
    }
    if (flag_2 != 0) {
        ViewVisibilityKt.setVisible(this.balanceRow, buttonPressTracking);
    }
    // Runs last so that the embedded binding applies the Balance it was just handed.
    executeBindingsOn(horizontalBalanceItem);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

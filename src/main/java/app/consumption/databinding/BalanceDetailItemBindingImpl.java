/*
 * Binds one balance detail row. The setBalance and setAreBalancesGroupedByCategory setters each
 * set a dirty bit and request a rebind. executeBindings later reads and clears those bits under
 * the lock. It pushes the balance into the included balance item and the dashboard switch, and the
 * grouping flag into the item's unit-type icon. invalidateAll sets a third bit that satisfies both
 * checks, so the first pass binds everything, and the included binding is invalidated and executed
 * along with this one.
 */
package app.consumption.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.care.plans.model.ConsumptionPlanGroup;

import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.care.domain.Balance;

public class BalanceDetailItemBindingImpl extends BalanceDetailItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views that have ids but no bound expressions, kept at indices 5 and 6 of the bindings array.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 3, the balance frame, hosts the included consumption_balance_item layout, whose
    // binding is stored at index 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(3,
        new String[] {"consumption_balance_item"},
        new int[] {4},
        new int[] {R.layout.consumption_balance_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.l_balance_on_dashboard, 5);
    sViewsWithIds.put(R.id.tv_display_on_dashboard, 6);
  }

  /**
   * Bit 0x1 marks the balance, 0x2 the grouping flag and 0x4 everything; the constructor's
   * invalidateAll replaces this -1 with 0x4.
   */
  private long mDirtyFlags = -1;

  public BalanceDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, the same count given to IncludedLayouts above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private BalanceDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ConsumptionBalanceItemBinding) bindings[4]
      , (android.widget.FrameLayout) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.LinearLayout) bindings[5]
      , (androidx.appcompat.widget.SwitchCompat) bindings[2]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[1]
      );
    setContainedBinding(this.iBalance);
    this.lBalance.setTag(null);
    this.lBalanceDetail.setTag(null);
    this.swDashboard.setTag(null);
    this.tvInfo.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone is enough, since both checks in executeBindings (0x5 and 0x6) include it.
        mDirtyFlags = 0x4L;
    }
    iBalance.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The row is also pending while the included balance item still has bindings to apply.
    return iBalance.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable can be set by id, so any call returns false and callers must use the typed
    // setters.
    return false;
  }

  @Override
  public void setBalance(@Nullable Balance Balance) {
    this.mBalance = Balance;
    synchronized(this) {
      // 0x1 passes only the 0x5 check, so a new balance leaves the unit-type icon alone.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setAreBalancesGroupedByCategory(@Nullable Boolean AreBalancesGroupedByCategory) {
    this.mAreBalancesGroupedByCategory = AreBalancesGroupedByCategory;
    synchronized(this) {
      // 0x2 passes only the 0x6 check, so toggling grouping does not touch the switch or the
      // item's balance.
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing under the lock means a setter called during this pass sets new bits
      // for the next rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Balance balance = mBalance;
    if ((dirtyFlags & 0x5L) != 0) {
      this.iBalance.setBalance(balance);
      // The switch shows whether the balance is a favourite, the group its toggle adds and removes.
      this.swDashboard.setChecked(balance != null && balance.getGroups().contains(ConsumptionPlanGroup.FAVORITE));
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Grouped rows sit under a category header that already shows the unit type icon.
      this.iBalance.setShowUnitTypeIcon(!Boolean.TRUE.equals(mAreBalancesGroupedByCategory));
    }
    // Applies the included item's bindings now, after this pass has given it its balance and icon
    // flag.
    executeBindingsOn(iBalance);
  }
}

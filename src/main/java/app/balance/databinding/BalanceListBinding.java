/*
 * Binds a list layout that declares no variables: a FrameLayout container in slot 0 and the
 * RecyclerView found by id rv_balances in slot 1. Its dirty flags only record that a rebind is
 * pending. executeBindings clears them without touching any view, and setVariable accepts every id
 * by returning true.
 */
package app.balance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class BalanceListBinding extends AccountMergeBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.orange.myorange.ocd.R.id.rv_balances, 1);
  }

  public BalanceListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Two slots and no included layouts, hence the null include table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private BalanceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so nothing in this layout is observed and onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[0]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

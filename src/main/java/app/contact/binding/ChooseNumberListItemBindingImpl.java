/*
 * Concrete binding for one row of the number list: it locates the root and its four child views by
 * id when constructed and hands them to the parent fields. There are no variables or observed
 * fields. The flag cycle therefore only tracks whether the first binding pass has run: the
 * constructor calls invalidateAll, which sets bit 0x1, and executeBindings clears it.
 */
package app.contact.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public class ChooseNumberListItemBindingImpl extends ChooseNumberListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots follow these values: 1 number_icon, 2 number_phone, 3 number_label, 4 chevron_icon;
    // the constructor must cast in the same order, for example bindings[4] becomes chevronIcon.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.number_icon, 1);
    sViewsWithIds.put(R.id.number_phone, 2);
    sViewsWithIds.put(R.id.number_label, 3);
    sViewsWithIds.put(R.id.chevron_icon, 4);
  }

  // all flags set: everything starts dirty
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ChooseNumberListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 plus the four views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ChooseNumberListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[1],
        (TextView) bindings[3], (TextView) bindings[2]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

/*
 * Finds the four views of the no-account card layout once, at construction, and binds no data
 * afterwards. setVariable accepts any id without storing it, and onFieldChange ignores every
 * change. executeBindings just clears the single invalidation bit 0x1.
 */
package app.universe.dashboard.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public class NoAccountCardItemBindingImpl extends NoAccountCardItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot indices for the views found by id. Slot 0 is the CardView root, found by its tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_om_no_account_card_background, 1);
    sViewsWithIds.put(R.id.iv_om_no_account_title, 2);
    sViewsWithIds.put(R.id.iv_om_no_account_logo, 3);
  }
  // views
  private final CardView mboundView0;

  public NoAccountCardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private NoAccountCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Title is slot 2 and logo is slot 3, so the slots go in as 1, 3, 2. This matches the
    // superclass order of background, logo, title.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (CardView) bindings[0];
    // Removes the root's binding tag after mapBindings has used it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves bit 0x1 set, so a binding pass is pending until executeBindings runs.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
        // Returns true for every id while storing nothing.
        return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change can mark this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The pass only clears the flag, because no expression reads a model.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Finds the five views of the skeleton card layout at construction and binds nothing to them
 * afterwards. setVariable accepts any id without storing it, and onFieldChange reports no change.
 * executeBindings only clears the single invalidation bit 0x1.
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

public class SkeletonCardBindingImpl extends SkeletonCardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot indices for the views found by id. Slot 0 is the CardView root, which mapBindings finds
   * by its tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_om_card_skeleton_background, 1);
    sViewsWithIds.put(R.id.iv_om_universe_card_skeleton_logo, 2);
    sViewsWithIds.put(R.id.iv_om_universe_card_skeleton_msisdn, 3);
    sViewsWithIds.put(R.id.tv_om_universe_card_title_skeleton, 4);
  }
  // views
  private final CardView mboundView0;

  public SkeletonCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SkeletonCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 4 already follow the superclass parameter order, so they pass straight through.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (CardView) bindings[0];
    // Clears the root's binding tag once mapBindings has read it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves bit 0x1 set, so hasPendingBindings is true until the first executeBindings.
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
        // Returns true for any id, and the value is not kept.
        return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so nothing here ever marks the binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the entire pass, since no expression reads a model.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

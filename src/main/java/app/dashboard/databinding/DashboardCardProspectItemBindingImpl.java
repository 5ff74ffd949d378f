/*
 * Concrete binding for the prospect card layout. It binds no variables, so its only state is a
 * dirty flag. The public constructor has mapBindings collect three views, the private one passes
 * them to the superclass, and invalidateAll then marks the binding dirty and requests a rebind.
 * After that, executeBindings just clears the flag that hasPendingBindings reads.
 */
package app.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public class DashboardCardProspectItemBindingImpl extends DashboardCardProspectItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root card, and these two ids map the other views to slots 1 and 2 of
        // the three-slot array.
        sViewsWithIds.put(R.id.iv_card_background, 1);
        sViewsWithIds.put(R.id.l_prospect_card, 2);
    }

    /**
     * -1 sets every bit, so the binding reports pending work even before invalidateAll narrows the
     * flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DashboardCardProspectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DashboardCardProspectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.cvCard.setTag(null);

        // Records this binding on the root view so a later lookup on that view finds it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so running only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}

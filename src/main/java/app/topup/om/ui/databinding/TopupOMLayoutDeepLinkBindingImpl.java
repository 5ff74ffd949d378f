/*
 * Implements the deep-link binding. It has no variables and no observed fields, so a binding pass
 * only clears the dirty flag. invalidateAll sets the single bit and requests a rebind.
 * executeBindings resets the bit, and hasPendingBindings reports whether it is still set.
 * onFieldChange reports no change for any field.
 */
package app.topup.om.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.LoadingLayout;

public class TopupOMLayoutDeepLinkBindingImpl extends TopupOMLayoutDeepLinkBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // Index 1 of the mapped array holds the loading layout; index 0 is the root.
        sViewsWithIds.put(R.id.ll_topup_om_loading_layout, 1);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so the pass only clears the pending bit.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    public TopupOMLayoutDeepLinkBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 2 slots are mapped: the root and the loading layout.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private TopupOMLayoutDeepLinkBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Passes 0 observed local fields and unpacks the two slots into the typed fields.
        super(dataBindingComponent, view, 0, (LoadingLayout) objArr[1], (RelativeLayout) objArr[0]);
        // -1 is replaced by 1 when invalidateAll runs below.
        this.mDirtyFlags = -1L;
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

/*
 * Concrete binding for replies_view with no variables or expressions: the root FrameLayout is kept
 * privately and the list is exposed through repliesList. The dirty flag only tracks whether a
 * rebind is pending: executeBindings clears it, invalidateAll sets it and schedules one, and
 * setVariable reports every variable as handled.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.ocd.R;

public class RepliesViewBindingImpl extends RepliesViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot in the array mapBindings fills; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final FrameLayout mboundView0;

    static {
        // The list lands in slot 1, which the private constructor reads as repliesList.
        sViewsWithIds.put(R.id.replies_list, 1);
    }

    public RepliesViewBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // 2 slots: the root plus the one id-mapped view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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

    private RepliesViewBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 1 is the list, per the id table above.
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[1]);
        // Starts dirty; invalidateAll then sets the flag to 1 and requests a rebind, so a rebind
        // is pending from construction.
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) objArr[0];
        // Clears the root's data-binding layout tag before setRootTag tags it with this binding.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

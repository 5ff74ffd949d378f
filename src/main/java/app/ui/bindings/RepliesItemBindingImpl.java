/*
 * Concrete binding for replies_item with no bound variables or expressions; the layout root is
 * itself the reply text view. The dirty flag only records whether a rebind is pending:
 * executeBindings clears it, invalidateAll sets it and schedules a rebind, and setVariable reports
 * every variable as handled without storing it.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class RepliesItemBindingImpl extends RepliesItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public RepliesItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // No id table is given, so mapBindings fills one slot: index 0, the root.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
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

    private RepliesItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 0, the layout root, becomes replyText.
        super(dataBindingComponent, view, 0, (TextView) objArr[0]);
        // Starts dirty; invalidateAll then sets the flag to 1 and requests a rebind, so a rebind
        // is pending from construction.
        this.mDirtyFlags = -1;
        // Clears the tag data binding used to find this view; setRootTag then tags the root with
        // this binding.
        this.replyText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

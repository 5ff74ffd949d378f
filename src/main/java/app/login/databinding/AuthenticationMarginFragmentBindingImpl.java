/*
 * Concrete binding for the authentication margin layout, which has no variables and observes
 * nothing. Its dirty state is one bit: invalidateAll sets it and asks for a rebind,
 * executeBindings only clears it, and hasPendingBindings reports whether it is still set.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AuthenticationMarginFragmentBindingImpl extends AuthenticationMarginFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Nonzero means a rebind is pending; the only values written are -1, 1 and 0, always under the
     * instance lock.
     */
    private long mDirtyFlags;

    public AuthenticationMarginFragmentBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        // mapBindings collects one view; with no includes and no id table, the separator must be
        // found through its binding tag.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        return false;
    }

    private AuthenticationMarginFragmentBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // A local field count of 0 means no observable fields; slot 0 of the mapped array is the
        // separator handed to the base class.
        super(component, view, 0, (View) bindings[0]);
        this.mDirtyFlags = -1;
        // Clears the tag that mapBindings used to locate the separator, leaving the view untagged
        // once bound.
        this.lSeparatorMain.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}

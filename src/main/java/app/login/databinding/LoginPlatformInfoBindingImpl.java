/*
 * Concrete binding for the platform info layout, which holds a single FrameLayout and no
 * expressions. The public constructor maps one view slot, the root, and passes it up as
 * lEmptyInfo. Variable id 66 is accepted as the view model, but since nothing in the layout reads
 * it, executeBindings only clears the dirty flags. hasPendingBindings stays true from construction
 * or invalidateAll until the next executeBindings.
 */
package app.login.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LoginPlatformInfoBindingImpl extends LoginPlatformInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LoginPlatformInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps one binding slot with no included layouts and no id lookups, so bindings[0] is the
        // root FrameLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LoginPlatformInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the view's tag before setRootTag records this binding on the root view.
        this.lEmptyInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty so hasPendingBindings reports true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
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
            // Only variable id 66 is accepted; any other id returns false and changes nothing.
            if (66 == variableId) {
                setViewModel((app.login.observer.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(app.login.observer.LoginViewModel ViewModel) {
        // Only stores the reference; no dirty flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing in the layout depends on the model, so clearing the flags is the whole bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

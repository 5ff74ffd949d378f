/*
 * Concrete binding for the implicit authentication layout. It maps the root layout, the hint text
 * and the button, and keeps no binding variables. On each pass after creation or invalidation it
 * fills the hint with an HTML-formatted string resource. The dirty state is a bit mask guarded by
 * synchronizing on the instance.
 */
package app.ui.implicit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.ui.binding.TextViewQuantityKt;

import androidx.databinding.DataBindingComponent;

public class ImplicitAuthenticationFragmentBindingImpl extends ImplicitAuthenticationFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Only the button is registered by id, in slot 2; slots 0 and 1 hold the root layout and
        // the hint, as the private constructor reads them.
        viewsWithIds.put(R.id.bt_authentication_implicit, 2);
    }

    private final LinearLayout boundLayout;
    private final TextView boundHint;
    private long mDirtyFlags;

    public ImplicitAuthenticationFragmentBindingImpl(DataBindingComponent component, View view) {
        // 3 is the number of slots mapBindings fills in the returned array.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, ImplicitAuthenticationFragmentBindingImpl.sIncludes, ImplicitAuthenticationFragmentBindingImpl.sViewsWithIds));
    }

    private ImplicitAuthenticationFragmentBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (Button) bindings[2]);
        // -1 sets every bit, so the binding starts dirty; invalidateAll then sets the mask to
        // exactly 1.
        this.mDirtyFlags = -1;
        LinearLayout layout = (LinearLayout) bindings[0];
        this.boundLayout = layout;
        layout.setTag(null);
        TextView hint = (TextView) bindings[1];
        this.boundHint = hint;
        hint.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a rebind requested while bindings
            // run stays pending for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 is set only by invalidateAll and the initial -1, so the hint text is set only
        // after a full invalidation.
        if ((dirtyFlags & 1L) != 0L) {
            TextViewQuantityKt.setHtmlText(this.boundHint, this.boundHint.getResources().getString(R.string.authentication_implicit_hint_android), false);
        }
    }
}

/*
 * Concrete binding for the mobile_connect_activity layout. It maps the root ConstraintLayout, an
 * included toolbar and the WebView. It holds no variables or expressions, so running the bindings
 * only clears the dirty mask.
 */
package app.ui.mobileconnect.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.ui.binding2.ToolbarBinding;

import androidx.databinding.DataBindingComponent;

public class MobileConnectActivityBindingImpl extends MobileConnectActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the WebView is registered by id, in slot 2; slots 0 and 1 hold the root layout and
        // the toolbar view, as the private constructor reads them.
        sViewsWithIds.put(R.id.wv_mobile_connect, 2);
    }

    private final ConstraintLayout boundLayout;
    private final ToolbarBinding boundToolbar;
    private long mDirtyFlags;

    public MobileConnectActivityBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    private MobileConnectActivityBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (WebView) bindings[2]);
        // -1 marks every bit dirty until invalidateAll sets the mask to 1 and requests a rebind.
        this.mDirtyFlags = -1;
        // The toolbar slot may be null, in which case no ToolbarBinding is created and
        // boundToolbar stays null.
        boundToolbar = bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null;
        boundLayout = (ConstraintLayout) bindings[0];
        boundLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

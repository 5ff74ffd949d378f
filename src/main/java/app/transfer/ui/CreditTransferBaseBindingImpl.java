/*
 * Concrete binding that applies the navigation-buttons flag to the view tree. Setting the flag or
 * calling invalidateAll records a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the object lock and, if a relevant bit is set, passes the
 * unboxed flag to setVisible for the navigation-button layout.
 */
package app.transfer.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.LoadingLayout;

import app.ui.binding.ViewVisibilityKt;

import androidx.databinding.DataBindingComponent;

public class CreditTransferBaseBindingImpl extends CreditTransferBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 4 of the array built by mapBindings; slot 0 holds the root,
     * which is why the root container is read from index 0.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_credit_transfer_navigation_btn, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.fl_credit_transfer_content, 3);
        sViewsWithIds.put(R.id.ldl_credit_transfer_loading_layout, 4);
    }

    public CreditTransferBaseBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private CreditTransferBaseBindingImpl(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        super(bindingComponent, view, 0, (ConstraintLayout) boundViews[0], (FrameLayout) boundViews[3], (View) boundViews[1], (LoadingLayout) boundViews[4], (Toolbar) boundViews[2]);
        this.mDirtyFlags = -1;
        this.clCreditTransferBaseContainer.setTag(null);
        setRootTag(view);
        // Marks bit 2 so the first pass runs; with the flag still null, safeUnbox yields false.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running meanwhile leaves its bit for
            // the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean isNavigationBtnsRequired = this.mIsNavigationBtnsRequired;
        boolean navigationBtnsVisible = false;
        // Mask 3 covers bit 1 from the setter and bit 2 from invalidateAll; flags of 1 or 2 both
        // apply the flag, while 0 skips all work.
        if ((dirtyFlags & 3) != 0) {
            navigationBtnsVisible = ViewDataBinding.safeUnbox(isNavigationBtnsRequired);
        }
        if ((dirtyFlags & 3) != 0) {
            ViewVisibilityKt.setVisible(this.layoutCreditTransferNavigationBtn, navigationBtnsVisible);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only variable id 34 is accepted; any other id returns false and leaves state unchanged.
        if (34 != variableId) {
            handled = false;
        } else {
            setIsNavigationBtnsRequired((Boolean) value);
        }
        return handled;
    }

    @Override
    public void setIsNavigationBtnsRequired(Boolean isNavigationBtnsRequired) {
        this.mIsNavigationBtnsRequired = isNavigationBtnsRequired;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is never anything to
        // rebind here.
        return false;
    }
}

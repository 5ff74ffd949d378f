/*
 * Binds the wallet card's loading placeholder, whose only view is the root scroll view. The
 * constructor maps that one view and passes it to the base binding. A pass after invalidateAll
 * adds the dashboard_content_top_margin dimension as top padding on it. No variables are accepted.
 */
package com.orange.omnis.universe.orangemoney.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.universe.dashboard.binding.DashboardBinding;

/** Binding of om_universe_dashboard_skeleton_fragment: the wallet card's placeholder while it loads. */
public class SkeletonFragmentBindingImpl extends DashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public SkeletonFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, for the root; no child view has an id here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SkeletonFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Drops the layout tag the mapper matched before setRootTag tags the root with this
        // binding.
        super(bindingComponent, root, 0, (androidx.core.widget.NestedScrollView) bindings[0]);
        this.nsvOmDashboardMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag executeBindings tests.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable belongs to this layout, so every id answers false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Clearing the flags first means a second pass without invalidateAll adds no padding.
        if ((dirtyFlags & 0x1L) != 0) {
            view.padding.ViewPaddingUtils.addTopPadding(this.nsvOmDashboardMain, this.nsvOmDashboardMain.getResources().getDimension(R.dimen.dashboard_content_top_margin));
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

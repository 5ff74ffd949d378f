/*
 * Binds the wallet's no-account card layout. The constructor collects the root scroll view and
 * seven id'd children through mapBindings and passes them to the base binding. Its only binding
 * work is to add the dashboard_content_top_margin dimension as top padding on the root scroll
 * view, on a pass that follows invalidateAll. setVariable accepts the dashboard view model as
 * variable 14.
 */
package com.orange.omnis.universe.orangemoney.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.universe.dashboard.binding.DashboardNoAccountBinding;

/** Binding of om_universe_dashboard_no_account_fragment: the wallet's no-account card. */
public class NoAccountFragmentBindingImpl extends DashboardNoAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers 1 to 7 are slots in the bindings array; slot 0 is the root, which has no id
        // here.
        sViewsWithIds.put(R.id.iv_om_no_account_background, 1);
        sViewsWithIds.put(R.id.iv_om_dashboard_content_age_background, 2);
        sViewsWithIds.put(R.id.iv_om_dashboard_content_gradient, 3);
        sViewsWithIds.put(R.id.tv_om_dashboard_content_no_account_title, 4);
        sViewsWithIds.put(R.id.tv_om_dashboard_content_no_account_msg, 5);
        sViewsWithIds.put(R.id.tv_om_dashboard_content_no_account_caption, 6);
        sViewsWithIds.put(R.id.bt_om_dashboard_content_no_account_download, 7);
    }

    public NoAccountFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NoAccountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so bindings[7],
        // the download button, comes first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Drops the layout tag the mapper matched, then setRootTag tags the root with this
        // binding.
        this.nsvOmNoAccountCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag executeBindings tests, so this queues the padding step again.
            mDirtyFlags = 0x2L;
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
        // Any id other than 14 answers false, telling the caller the variable belongs elsewhere.
        if (14 == variableId) {
            setDashboardUniversesViewModel((app.ui.dashboard.DashboardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDashboardUniversesViewModel(@Nullable app.ui.dashboard.DashboardViewModel dashboardUniversesViewModel) {
        // Storing the model sets no dirty flag and asks for no rebind.
        this.mDashboardUniversesViewModel = dashboardUniversesViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so an invalidateAll racing with this
            // pass lands either in it or in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            view.padding.ViewPaddingUtils.addTopPadding(this.nsvOmNoAccountCard, this.nsvOmNoAccountCard.getResources().getDimension(R.dimen.dashboard_content_top_margin));
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2 before the
     * first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the side menu layout; its only binding work is adding top padding to the scroll view on a
 * full invalidate. Dirty bits live in mDirtyFlags, and the constructor's invalidateAll sets them
 * to 0x2, so the first pass applies the padding. The dashboard view model is stored for callers
 * but is not read while binding.
 */
package app.about.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public class SideMenuFragmentBindingImpl extends SideMenuFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The content layout and the list have ids but no expressions; they take slots 2 and 3,
        // after the root at 0 and the scroll view at 1.
        sViewsWithIds.put(R.id.l_side_menu_content, 2);
        sViewsWithIds.put(R.id.rv_side_menu, 3);
    }

    private long mDirtyFlags = -1L;

    public SideMenuFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SideMenuFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            );
        // The root and the scroll view were found through their tags, and those tags are cleared
        // once the views are mapped.
        this.lSideMenu.setTag(null);
        this.svMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 14 is handled; any other id returns false.
        if (14 == variableId) {
            setDashboardUniversesViewModel((app.ui.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDashboardUniversesViewModel(@Nullable app.ui.dashboard.DashboardViewModel DashboardUniversesViewModel) {
        // Only stores the reference: no dirty bit is raised and no rebind is requested.
        this.mDashboardUniversesViewModel = DashboardUniversesViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only bit 0x2 triggers the padding, so it runs on the first pass after construction and
        // after later invalidateAll calls, never from setting the view model; getDimension gives
        // the size in pixels as a float.
        if ((dirtyFlags & 0x2L) != 0) {

            view.padding.ViewPaddingUtils.addTopPadding(this.svMain,
                    this.svMain.getResources().getDimension(R.dimen.dashboard_content_top_margin));
        }
    }
}

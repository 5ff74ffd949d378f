/*
 * Binds the error layout. The constructor resolves views from the tree, and invalidateAll then
 * marks the single dirty bit and schedules executeBindings. That pass adds the
 * dashboard_content_top_margin dimension as top padding to the NestedScrollView root. The
 * DashboardViewModel variable is only stored and no observable field is watched, so onFieldChange
 * returns false and a rebind follows only invalidateAll.
 */
package app.universe.dashboard.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public class DashboardErrorBindingImpl extends DashboardErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slot in the bindings
        // array. Slot 0 is the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_om_dashboard_error_app_versioning_updating, 1);
        sViewsWithIds.put(R.id.tv_om_dashboard_content_error_title, 2);
        sViewsWithIds.put(R.id.tv_om_dashboard_content_error_msg, 3);
        sViewsWithIds.put(R.id.bt_om_dashboard_content_error_update_button, 4);
    }

    public DashboardErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree into a 5-slot array: index 0 holds the root, and indices 1 to
        // 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DashboardErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, so onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Drops the layout tag that mapBindings read. setRootTag then records this binding on the
        // root.
        this.nsvOmErrorCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 is the only flag. This replaces the
                // all-ones start value with the one bit executeBindings tests.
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
        if (14 == variableId) {
            // Only variable id 14 is accepted. A value of another type throws ClassCastException,
            // and any other id returns false.
            setDashboardUniversesViewModel((app.ui.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDashboardUniversesViewModel(@Nullable app.ui.dashboard.DashboardViewModel DashboardUniversesViewModel) {
        this.mDashboardUniversesViewModel = DashboardUniversesViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the padding is added on the first pass and again after
        // each later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            view.padding.ViewPaddingUtils.addTopPadding(this.nsvOmErrorCard, this.nsvOmErrorCard.getResources().getDimension(R.dimen.dashboard_content_top_margin));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}

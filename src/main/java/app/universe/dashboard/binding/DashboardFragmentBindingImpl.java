/*
 * Keeps the dashboard views in step with three variables through one dirty-flag word. Each setter
 * ORs in its own bit and requests a rebind, the observed error LiveData sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x10. executeBindings takes and clears the flags under the
 * lock. It then updates only the view groups whose mask overlaps them: recharge controls, transfer
 * controls, the ErrorLayout and the scroll view's top padding. Every mask includes 0x10, so
 * invalidateAll refreshes all groups while a single setter touches only its own.
 */
package app.universe.dashboard.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public class DashboardFragmentBindingImpl extends DashboardFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views fill slots 7 to 14. Slots 0 to 6 hold the tagged views used by binding
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_om_dashboard_date, 7);
        sViewsWithIds.put(R.id.bvl_om_dashboard_balance_amount, 8);
        sViewsWithIds.put(R.id.sw_om_dashboard_see_balance, 9);
        sViewsWithIds.put(R.id.tv_om_dashboard_show_hide_balance, 10);
        sViewsWithIds.put(R.id.rv_om_menu_items_list, 11);
        sViewsWithIds.put(R.id.ll_om_dashboard_recharge, 12);
        sViewsWithIds.put(R.id.ll_om_dashboard_transfer, 13);
        sViewsWithIds.put(R.id.bt_om_dashboard_launch_om_app, 14);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public DashboardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Creates 15 slots. mapBindings fills them by tag and through sViewsWithIds before the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DashboardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the LiveData registered in executeBindings and handled by
        // onFieldChange case 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (com.orange.omnis.ui.component.BalanceValueLayout) bindings[8]
            , (com.orange.omnis.ui.component.ErrorLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Each tagged view has its layout tag cleared once it is captured. setRootTag later stores
        // this binding on the root.
        this.btOmDashboardRecharge.setTag(null);
        this.btOmDashboardTransfer.setTag(null);
        this.elOmDashboard.setTag(null);
        this.flOmDashboardBaseContainer.setTag(null);
        // These two ImageViews have no public field. Slot 3 is enabled together with the recharge
        // button and slot 5 together with the transfer button.
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.nsvOmDashboard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone triggers a full refresh, because every mask tested in executeBindings
                // (0x12, 0x14 and 0x19) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true after a setter, a LiveData change or invalidateAll, and stays true
            // until executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 37, 38 and 51 match those each setter passes to notifyPropertyChanged. A wrongly
        // typed value throws ClassCastException, and any other id returns false.
        if (37 == variableId) {
            setIsTopupFeatureEnabled((java.lang.Boolean) variable);
        }
        else if (38 == variableId) {
            setIsTransferFeatureEnabled((java.lang.Boolean) variable);
        }
        else if (51 == variableId) {
            setCynoVoUniverseViewModel((app.dashboard.result.CynoVoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsTopupFeatureEnabled(@Nullable Boolean IsTopupFeatureEnabled) {
        this.mIsTopupFeatureEnabled = IsTopupFeatureEnabled;
        synchronized(this) {
            // Example: starting from 0 this leaves 0x2, so the next pass runs only the 0x12 blocks
            // and skips the ErrorLayout and the padding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setIsTransferFeatureEnabled(@Nullable Boolean IsTransferFeatureEnabled) {
        this.mIsTransferFeatureEnabled = IsTransferFeatureEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setCynoVoUniverseViewModel(@Nullable app.dashboard.result.CynoVoViewModel CynoVoUniverseViewModel) {
        // A new model sets 0x8, which falls under mask 0x19. The next pass re-reads getCheckStatus
        // and moves the slot 0 registration to the new model's LiveData.
        this.mCynoVoUniverseViewModel = CynoVoUniverseViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCynoVoUniverseViewModelError((androidx.lifecycle.LiveData<app.core.ApiError>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCynoVoUniverseViewModelError(androidx.lifecycle.LiveData<app.core.ApiError> CynoVoUniverseViewModelError, int fieldId) {
        // Field id 0 is a change of the LiveData value. Returning true makes the library schedule
        // a rebind, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and zeroed under the lock, so a change that arrives during this pass
            // sets fresh bits and gets its own rebind.
            mDirtyFlags = 0;
        }
        // Reads the variables once into locals so that every view update in this pass sees the
        // same values.
        java.lang.Boolean isTopupFeatureEnabled = mIsTopupFeatureEnabled;
        java.lang.Boolean isTransferFeatureEnabled = mIsTransferFeatureEnabled;
        androidx.lifecycle.LiveData<app.core.ApiError> CynoVoUniverseViewModelError = null;
        app.core.ApiError CynoVoUniverseViewModelError1 = null;
        app.dashboard.result.CynoVoViewModel CynoVoUniverseViewModel = mCynoVoUniverseViewModel;
        int errorkey = 0;
        boolean hasError = false;
        boolean safeUnboxIsTopupFeatureEnabled = false;
        boolean safeUnboxIsTransferFeatureEnabled = false;

        if ((dirtyFlags & 0x12L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset flag disables the
                // control.
                safeUnboxIsTopupFeatureEnabled = safeUnbox(isTopupFeatureEnabled);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                safeUnboxIsTransferFeatureEnabled = safeUnbox(isTransferFeatureEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                if (CynoVoUniverseViewModel != null) {
                    // read CynoVoUniverseViewModel.error
                    CynoVoUniverseViewModelError = CynoVoUniverseViewModel.getCheckStatus();
                }
                // Registers slot 0 on the current LiveData, or drops the old registration when
                // that LiveData is null. Changes are observed only while a lifecycle owner is set
                // on the binding.
                updateLiveDataRegistration(0, CynoVoUniverseViewModelError);


                if (CynoVoUniverseViewModelError != null) {
                    // read CynoVoUniverseViewModel.error.getValue()
                    CynoVoUniverseViewModelError1 = CynoVoUniverseViewModelError.getValue();
                }


                // errorkey stays 0 when no ApiError is present, so the hidden ErrorLayout gets key
                // 0.
                if (CynoVoUniverseViewModelError1 != null) {
                    errorkey = CynoVoUniverseViewModelError1.getKey();
                }
                // the error layout is shown whenever an error value is present
                hasError = CynoVoUniverseViewModelError1 != null;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            this.btOmDashboardRecharge.setEnabled(safeUnboxIsTopupFeatureEnabled);
            this.mboundView3.setEnabled(safeUnboxIsTopupFeatureEnabled);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.btOmDashboardTransfer.setEnabled(safeUnboxIsTransferFeatureEnabled);
            this.mboundView5.setEnabled(safeUnboxIsTransferFeatureEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Key and visibility come from the same snapshot, so a visible ErrorLayout carries the
            // key of the current error.
            this.elOmDashboard.setErrorKey(errorkey);
            app.ui.binding.ViewVisibilityKt.setVisible(this.elOmDashboard, hasError);
        }
        // Only invalidateAll sets 0x10, so the top padding is applied at construction and after
        // each invalidateAll, and never on setter or LiveData changes.
        if ((dirtyFlags & 0x10L) != 0) {
            view.padding.ViewPaddingUtils.addTopPadding(this.nsvOmDashboard, this.nsvOmDashboard.getResources().getDimension(R.dimen.dashboard_content_top_margin));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cynoVoUniverseViewModel.error
        flag 1 (0x2L): isTopupFeatureEnabled
        flag 2 (0x4L): isTransferFeatureEnabled
        flag 3 (0x8L): cynoVoUniverseViewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}

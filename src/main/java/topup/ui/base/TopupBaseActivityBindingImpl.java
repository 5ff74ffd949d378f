/*
 * Concrete binding that shows the loading layout while the view model's status is ON_GOING or
 * USER_PLAN_LOADING and hides it otherwise. Changes are tracked as bits in mDirtyFlags:
 * setViewModel, a status LiveData change and invalidateAll each set a bit and request a rebind.
 * executeBindings later reads and clears those bits to decide what to recompute. The status
 * LiveData is registered as local field 0, so its emissions come back through onFieldChange.
 */
package topup.ui.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.LoadingLayout;

import app.mobile.modules.topup.flow.TopupViewModel;

public class TopupBaseActivityBindingImpl extends TopupBaseActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no expressions get fixed slots 2 to 4 in the five-slot bindings
        // array; the constructor reads slots 0 and 1 as the container and loading layout.
        sViewsWithIds.put(R.id.layout_topup_navigation_btns, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.fl_topup_content, 4);
    }

    public TopupBaseActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TopupBaseActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (LoadingLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the tags on the two bound views after mapping, then invalidateAll schedules the
        // first full binding pass.
        this.clTopupBaseContainer.setTag(null);
        this.consumptionTopupLoadingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: flag 0x4 forces every binding, including the
                // one-time loading message, on the next executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 66 is handled; any other id leaves the binding unchanged and returns
        // false.
        if (66 == variableId) {
            setViewModel((TopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TopupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 falls inside the 0x7 mask, so the next pass re-reads the status LiveData
            // from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.lifecycle.LiveData<app.mobile.modules.topup.flow.TopupViewModel.TopupStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.LiveData<app.mobile.modules.topup.flow.TopupViewModel.TopupStatus> ViewModelState, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the status dirty; other
        // field ids are ignored and return false.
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
            // Snapshots and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.mobile.modules.topup.flow.TopupViewModel.TopupStatus> viewModelState = null;
        app.mobile.modules.topup.flow.TopupViewModel viewModel = mViewModel;
        boolean viewModelStateOnGoingBooleanTrueViewModelStateUserPlanLoading = false;
        app.mobile.modules.topup.flow.TopupViewModel.TopupStatus viewModelStateGetValue = null;
        boolean viewModelStateOnGoing = false;
        boolean viewModelStateUserPlanLoading = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.status;
                }
                // Re-registers local field 0 with the current status LiveData, which is null when
                // no view model is set; this registration is what routes later status changes to
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }


                // read viewModel.state.getValue() == app.mobile.modules.topup.flow.TopupViewModel.TopupStatus.ON_GOING
                viewModelStateOnGoing = (viewModelStateGetValue) == (app.mobile.modules.topup.flow.TopupViewModel.TopupStatus.ON_GOING);
            // Bits 0x10 and 0x8 record which branch of the ON_GOING test was taken; only the false
            // branch needs the USER_PLAN_LOADING comparison below.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelStateOnGoing) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

                // read viewModel.state.getValue() == app.mobile.modules.topup.flow.TopupViewModel.TopupStatus.USER_PLAN_LOADING
                viewModelStateUserPlanLoading = (viewModelStateGetValue) == (app.mobile.modules.topup.flow.TopupViewModel.TopupStatus.USER_PLAN_LOADING);
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.state.getValue() == app.mobile.modules.topup.flow.TopupViewModel.TopupStatus.ON_GOING ? true : viewModel.state.getValue() == app.mobile.modules.topup.flow.TopupViewModel.TopupStatus.USER_PLAN_LOADING
                viewModelStateOnGoingBooleanTrueViewModelStateUserPlanLoading = ((viewModelStateOnGoing) ? (true) : (viewModelStateUserPlanLoading));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full pass (flag 0x4), since the message does not depend on the view
            // model.
            this.consumptionTopupLoadingLayout.setLoadingMessage(consumptionTopupLoadingLayout.getResources().getString(R.string.consumption_topup_progress_bar_label_charging));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs whenever any of the three base flags is set, so a new view model or a status
            // change always updates visibility.
            app.ui.binding.ViewVisibilityKt.setVisible(this.consumptionTopupLoadingLayout, viewModelStateOnGoingBooleanTrueViewModelStateUserPlanLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.state.getValue() == app.mobile.modules.topup.flow.TopupViewModel.TopupStatus.ON_GOING ? true : viewModel.state.getValue() == app.mobile.modules.topup.flow.TopupViewModel.TopupStatus.USER_PLAN_LOADING (false branch)
        flag 4 (0x10L): viewModel.state.getValue() == app.mobile.modules.topup.flow.TopupViewModel.TopupStatus.ON_GOING ? true : viewModel.state.getValue() == app.mobile.modules.topup.flow.TopupViewModel.TopupStatus.USER_PLAN_LOADING (true branch)
    flag mapping end*/
}

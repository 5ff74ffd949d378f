/*
 * Binds the result screen to the view model's purchaseState LiveData, which it tracks under the
 * name subscriptionState, and turns it into a success flag and a message on the result layout.
 * Dirty bits are 0x1 for the state, 0x2 for the view model and 0x4 for the initial pass. Every one
 * of them lies in the 0x7 mask, so each pass recomputes both values. onFieldChange, setViewModel
 * and invalidateAll set bits and request a rebind, and executeBindings clears them under the lock
 * before reading.
 */
package app.plan.change.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public class ChangeMyPlanResultBindingImpl extends ChangeMyPlanResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is found by id, in slot 2; slot 0 is the root layout and slot 1 the
        // result layout.
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ChangeMyPlanResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChangeMyPlanResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the purchase state LiveData in slot 0; the toolbar becomes its own
        // binding only when its view was found.
        super(bindingComponent, root, 1
            , (com.orange.omnis.ui.component.ActionResultLayout) bindings[1]
            , (bindings[2] != null) ? app.ui.binding2.ToolbarBinding.bind((android.view.View) bindings[2]) : null
            );
        this.lResult.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass once the views are mapped.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces the first executeBindings to run.
                mDirtyFlags = 0x4L;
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
        // 66 is the id of the viewModel variable
        if (66 == variableId) {
            setViewModel((app.plan.change.ChangeMyPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.plan.change.ChangeMyPlanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read purchaseState from the new view model and move the
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only field registered; any other slot returns false and asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubscriptionState((androidx.lifecycle.MutableLiveData<app.plan.change.ChangeMyPlanViewModel.LoadState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionState(androidx.lifecycle.MutableLiveData<app.plan.change.ChangeMyPlanViewModel.LoadState> ViewModelSubscriptionState, int fieldId) {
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
        // Taking and clearing the bits under the lock lets a change that lands mid-pass set a new
        // bit and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.plan.change.ChangeMyPlanViewModel viewModel = mViewModel;
        java.lang.String lResultResourcesGetStringLResultGetResourcesGetStringRStringChangemyplanSucessMessageLResultResourcesGetStringRStringChangemyplanFailedMessage = null;
        androidx.lifecycle.LiveData<app.plan.change.ChangeMyPlanViewModel.LoadState> viewModelSubscriptionState = null;
        app.plan.change.ChangeMyPlanViewModel.LoadState viewModelSubscriptionStateGetValue = null;
        boolean viewModelSubscriptionStateViewModelStateSUCCESS = false;

        if ((dirtyFlags & 0x7L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.subscriptionState
                        viewModelSubscriptionState = viewModel.purchaseState;
                    }
                    // Keeps slot 0 observing the current LiveData, so replacing the view model
                    // also replaces what drives this screen.
                    updateLiveDataRegistration(0, viewModelSubscriptionState);


                    // A missing view model, LiveData or value leaves the state null, so the
                    // comparison below is false and the screen shows failure.
                    if(viewModelSubscriptionState != null) {
                        // read viewModel.subscriptionState.getValue()
                        viewModelSubscriptionStateGetValue = viewModelSubscriptionState.getValue();
                    }

                    // read viewModel.subscriptionState.getValue() == LoadState.SUCCESS
                    viewModelSubscriptionStateViewModelStateSUCCESS = (viewModelSubscriptionStateGetValue) == (app.plan.change.ChangeMyPlanViewModel.LoadState.SUCCESS);
                    if((dirtyFlags & 0x7L) != 0) {
                        if(viewModelSubscriptionStateViewModelStateSUCCESS) {
                                dirtyFlags |= 0x10L | 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x8L | 0x20L;
                        }
                    }


                    // read viewModel.subscriptionState.getValue() == LoadState.SUCCESS ? R.string.changemyplan_sucess_message : R.string.changemyplan_failed_message
                    lResultResourcesGetStringLResultGetResourcesGetStringRStringChangemyplanSucessMessageLResultResourcesGetStringRStringChangemyplanFailedMessage = lResult.getResources().getString((viewModelSubscriptionStateViewModelStateSUCCESS) ? (R.string.changemyplan_sucess_message) : (R.string.changemyplan_failed_message));
        }
        // Example: SUCCESS passes true and the changemyplan_sucess_message string. Any other
        // state, including null, passes false and the changemyplan_failed_message string. Both
        // strings are read from lResult's resources.
        if ((dirtyFlags & 0x7L) != 0) {

            this.lResult.setActionResultSuccess(viewModelSubscriptionStateViewModelStateSUCCESS);
            this.lResult.setActionResultMessage(lResultResourcesGetStringLResultGetResourcesGetStringRStringChangemyplanSucessMessageLResultResourcesGetStringRStringChangemyplanFailedMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.subscriptionState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

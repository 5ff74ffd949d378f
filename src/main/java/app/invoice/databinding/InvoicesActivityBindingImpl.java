/*
 * Drives the invoices screen from five LiveData values on the view model, setting the visibility
 * of the skeleton, tab strip, pager, empty state and fullscreen error. setViewModel and each
 * LiveData change set a bit in mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears the bits, re-reads only the values whose masks match, registers each LiveData it reads
 * for change callbacks, and applies the results. Two derived bit pairs, set only on the local copy
 * of the flags, record whether the state is DONE and whether loading has finished; the second pair
 * gates reading the invoice list.
 */
package app.invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.orange.myorange.ocd.R;
import com.orange.omnis.library.invoices.domain.Invoice;
import com.orange.omnis.ui.component.FullscreenErrorLayout;
import com.orange.omnis.ui.component.NoResultLayout;
import com.orange.omnis.ui.component.SkeletonLayout;
import com.orange.omnis.ui.component.viewpager.CustomViewPager;

import app.ads.format.InvoicesViewModel;
import app.core.ApiError;
import app.ui.base.TaskState;
import app.ui.binding.FullscreenErrorLayoutKt;
import app.ui.binding.ViewVisibilityKt;
import app.ui.binding2.ToolbarBinding;

import java.util.List;


public class InvoicesActivityBindingImpl extends InvoicesActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 7 is found by its id; the views found through tags have those tags cleared in the
        // constructor.
        sViewsWithIds.put(R.id.rv_invoices_skeleton, 7);
    }
    /**
     * Binding for the view in slot 6; it stays null when the layout holds no view there.
     */
    private final ToolbarBinding mboundView0;

    // State of the object.
    private long mDirtyFlags = -1L;

    public InvoicesActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InvoicesActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five local fields match the five LiveData registered through
        // updateLiveDataRegistration with ids 0 to 4.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[0]
            , (FullscreenErrorLayout) bindings[4]
            , (NoResultLayout) bindings[5]
            , (SkeletonLayout) bindings[3]
            , (RecyclerView) bindings[7]
            , (TabLayout) bindings[1]
            , (CustomViewPager) bindings[2]
            );
        this.lConsumptionInvoices.setTag(null);
        this.lErrorFullscreen.setTag(null);
        this.lNoInvoices.setTag(null);
        this.lSkeletonLoading.setTag(null);
        this.mboundView0 = bindings[6] != null ? ToolbarBinding.bind((View) bindings[6]) : null;
        this.tlInvoices.setTag(null);
        this.vpInvoices.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask on a bound value, so the next pass recomputes everything
                // and also sets the empty-state title, which only this bit triggers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 66 is accepted; any other id returns false and leaves the binding unchanged.
        if (66 == variableId) {
            setViewModel((InvoicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InvoicesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model dirties every LiveData-reading block, since all of their masks
            // include 0x20.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the one passed to updateLiveDataRegistration, so case 0 is the
        // state LiveData, case 1 the hasInvoices one, and so on; the casts depend on that pairing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((LiveData<TaskState>) object, fieldId);
            case 1 :
                return onChangeViewModelHasInvoices((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorDisplayType((LiveData<InvoicesViewModel.ErrorDisplayType>) object, fieldId);
            case 3 :
                return onChangeViewModelInvoices((LiveData<List<Invoice>>) object, fieldId);
            case 4 :
                return onChangeViewModelError((LiveData<ApiError>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(LiveData<TaskState> ViewModelState, int fieldId) {
        // Only fieldId 0 counts as a change, and returning true reports to the base class that a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasInvoices(LiveData<Boolean> ViewModelHasInvoices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorDisplayType(LiveData<InvoicesViewModel.ErrorDisplayType> ViewModelErrorDisplayType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInvoices(LiveData<List<Invoice>> ViewModelInvoices, int fieldId) {
        // An invoices change sets 0x8, which is inside the 0x69 mask, so the state is re-read and
        // the empty-state check runs again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(LiveData<ApiError> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Clearing the flags under the lock before reading lets changes that arrive mid-pass
            // set fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        InvoicesViewModel viewModel = mViewModel;
        TaskState viewModelStateGetValue = null;
        boolean viewModelIsLoading = false;
        boolean viewModelIsSuccess = false;
        boolean viewModelHasInvoicesGetValue = false;
        boolean viewModelErrorDisplayTypeFullscreen = false;
        int viewModelErrorKey = 0;
        boolean viewModelIsFinished = false;
        boolean viewModelInvoicesIsEmpty = false;

        // 0x7f covers bits 0 to 6, so any direct change enters this block; bits 0x80 and above are
        // only ever set on the local copy.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x69L) != 0) {
                LiveData<TaskState> viewModelState = null;
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.status;
                }
                // Ties local field 0 to the state LiveData so its changes reach case 0 of
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelState);
                if (viewModelState != null) {
                    viewModelStateGetValue = viewModelState.getValue();
                }
                // Loading is computed only when the skeleton will be updated; with a null state it
                // is false.
                viewModelIsLoading = (dirtyFlags & 0x61L) != 0 && viewModelStateGetValue == TaskState.ON_GOING;
                viewModelIsSuccess = viewModelStateGetValue == TaskState.DONE;
                if ((dirtyFlags & 0x69L) != 0) {
                    // The state outcome is recorded as 0x100 for DONE or 0x80 otherwise, on the
                    // local copy only.
                    if (viewModelIsSuccess) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Boolean> viewModelHasInvoices = null;
                if (viewModel != null) {
                    // read viewModel.hasInvoices
                    viewModelHasInvoices = viewModel.isEmpty;
                }
                updateLiveDataRegistration(1, viewModelHasInvoices);
                // A missing LiveData or a null Boolean unboxes to false, which is then passed to
                // setVisible for the tabs and pager.
                viewModelHasInvoicesGetValue = ViewDataBinding.safeUnbox(viewModelHasInvoices != null ? viewModelHasInvoices.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<InvoicesViewModel.ErrorDisplayType> viewModelErrorDisplayType = null;
                if (viewModel != null) {
                    // read viewModel.errorDisplayType
                    viewModelErrorDisplayType = viewModel.errorDisplayType;
                }
                updateLiveDataRegistration(2, viewModelErrorDisplayType);
                // Any value other than FULLSCREEN, including null, gives false for the error
                // layout.
                viewModelErrorDisplayTypeFullscreen = (viewModelErrorDisplayType != null ? viewModelErrorDisplayType.getValue() : null) == InvoicesViewModel.ErrorDisplayType.FULLSCREEN;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<ApiError> viewModelError = null;
                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.error;
                }
                updateLiveDataRegistration(4, viewModelError);
                ApiError viewModelErrorGetValue = null;
                if (viewModelError != null) {
                    viewModelErrorGetValue = viewModelError.getValue();
                }
                // With no error the key stays 0, and 0 is still passed to applyErrorKey.
                if (viewModelErrorGetValue != null) {
                    viewModelErrorKey = viewModelErrorGetValue.getKey();
                }
            }
        }
        // the loading has ended, either successfully or with a failure
        viewModelIsFinished = (dirtyFlags & 0x80L) != 0 && viewModelStateGetValue == TaskState.FAILED;
        // Example: state FAILED gives 0x80 and finished true; state DONE gives 0x100, and success
        // then forces finished true; state ON_GOING or null leaves it false and sets 0x200.
        if ((dirtyFlags & 0x69L) != 0) {
            if (viewModelIsSuccess) {
                viewModelIsFinished = true;
            }
            if ((dirtyFlags & 0x69L) != 0) {
                if (viewModelIsFinished) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        else {
            // Outside the 0x69 mask the finished flag is forced false, and it goes unused there
            // because the empty state is only updated under that mask.
            viewModelIsFinished = false;
        }
        // The invoice list is only registered and read once loading has finished; before that its
        // emptiness stays false.
        if ((dirtyFlags & 0x400L) != 0) {
            LiveData<List<Invoice>> viewModelInvoices = null;
            if (viewModel != null) {
                // read viewModel.invoices
                viewModelInvoices = viewModel.invoices;
            }
            updateLiveDataRegistration(3, viewModelInvoices);
            List<Invoice> viewModelInvoicesGetValue = null;
            if (viewModelInvoices != null) {
                viewModelInvoicesGetValue = viewModelInvoices.getValue();
            }
            // A null list counts as not empty, so the no-invoices flag stays false.
            if (viewModelInvoicesGetValue != null) {
                viewModelInvoicesIsEmpty = viewModelInvoicesGetValue.isEmpty();
            }
        }
        // Example: state DONE with an empty list passes true to setVisible for lNoInvoices; state
        // DONE with three invoices, or state ON_GOING, passes false.
        boolean viewModelShowNoInvoices = (dirtyFlags & 0x69L) != 0 && viewModelIsFinished ? viewModelInvoicesIsEmpty : false;

        if ((dirtyFlags & 0x64L) != 0) {
            ViewVisibilityKt.setVisible(this.lErrorFullscreen, viewModelErrorDisplayTypeFullscreen);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Runs whenever the error or the view model changes, whether or not the error layout
            // is visible.
            FullscreenErrorLayoutKt.applyErrorKey(this.lErrorFullscreen, viewModelErrorKey, null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The title is set only on a full invalidation, since it depends on no bound value.
            this.lNoInvoices.setNoResultTitle(this.lNoInvoices.getResources().getString(R.string.consumption_invoices_empty));
        }
        if ((dirtyFlags & 0x69L) != 0) {
            ViewVisibilityKt.setVisible(this.lNoInvoices, viewModelShowNoInvoices);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewVisibilityKt.setVisible(this.lSkeletonLoading, viewModelIsLoading);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The tabs and the pager share one flag, so they are always shown or hidden together.
            ViewVisibilityKt.setVisible(this.tlInvoices, viewModelHasInvoicesGetValue);
            ViewVisibilityKt.setVisible(this.vpInvoices, viewModelHasInvoicesGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel.hasInvoices
        flag 2 (0x4L): viewModel.errorDisplayType
        flag 3 (0x8L): viewModel.invoices
        flag 4 (0x10L): viewModel.error
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModelState.getValue() == TaskState.DONE ? 0x100 : 0x80
        flag 8 (0x100L): viewModelState.getValue() == TaskState.DONE ? 0x100 : 0x80
        flag 9 (0x200L): loading finished ? 0x400 : 0x200
        flag 10 (0x400L): loading finished ? 0x400 : 0x200
    flag mapping end*/
}

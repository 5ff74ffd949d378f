/*
 * Shows the loading layout only while the view model's state LiveData holds ON_GOING, and sets its
 * loading message on a full invalidation. Dirty bits in mDirtyFlags drive executeBindings: 1 for a
 * state change, 2 for a new view model and 4 for invalidateAll. setViewModel and LiveData
 * callbacks set bits and request a rebind. executeBindings takes and clears the bits under the
 * object's lock, re-registers the state LiveData and updates the views.
 */
package transfer.cynovo.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.LoadingLayout;

import app.transfer.viewmodel.TransferOMViewModel;

import app.ui.binding.ViewVisibilityKt;

import androidx.databinding.DataBindingComponent;

public class TransferOMBaseBindingImpl extends TransferOMBaseBinding {
    /**
     * This layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (all bits set), so the binding reports pending work until the first pass clears
     * it.
     */
    private long mDirtyFlags = -1;

    static {
        // Maps view ids to slots in the bindings array: navigation buttons 2, toolbar 3, content
        // frame 4. Slots 0 and 1 hold the container and loading layout, which the constructor
        // casts.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_transfer_om_navigation_btns, 2);
        sparseIntArray.put(R.id.toolbar, 3);
        sparseIntArray.put(R.id.fl_transfer_om_content, 4);
    }

    public TransferOMBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array, covering slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TransferOMBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (FrameLayout) bindings[4], (View) bindings[2], (LoadingLayout) bindings[1], (Toolbar) bindings[3]);
        // Clears the view tags once the views have been found, so the layout can use tags for
        // other things.
        this.clTransferCynoVoBaseContainer.setTag(null);
        this.llTransferOmLoadingLayout.setTag(null);
        setRootTag(root);
        // Sets bit 4 and schedules the first pass, which also sets the loading message.
        invalidateAll();
    }

    private boolean onChangeViewModelState(LiveData<TransferOMViewModel.TransferState> transferOMViewModelTransferState, int fieldId) {
        // Only field id 0 marks the state as dirty; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        boolean viewModelStateOngoing;
        synchronized (this) {
            // Takes and clears the bits under the lock. A change that arrives during this pass
            // sets fresh bits and leads to another pass, so it is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TransferOMViewModel transferOMViewModel = this.mViewModel;
        boolean viewModelStateDirty = false;
        // Mask 7 matches any of the three bits, so a new view model, a state change or a full
        // invalidation all re-read the state.
        if ((dirtyFlags & 7) != 0) {
            LiveData<TransferOMViewModel.TransferState> transferOMViewModelStateLiveData = null;
            if (transferOMViewModel != null) {
                transferOMViewModelStateLiveData = transferOMViewModel.stateLiveData;
            }
            // Observes the current LiveData at local field 0 and replaces any earlier
            // registration. A null view model removes the observer.
            updateLiveDataRegistration(0, transferOMViewModelStateLiveData);
            TransferOMViewModel.TransferState transferState = transferOMViewModelStateLiveData != null ? (TransferOMViewModel.TransferState) transferOMViewModelStateLiveData.getValue() : null;
            // Example: ON_GOING makes the loading layout visible. Any other state, a null value or
            // a null view model hides it.
            if (transferState == TransferOMViewModel.TransferState.ON_GOING) {
                viewModelStateOngoing = true;
            } else {
                viewModelStateOngoing = false;
            }
            if (viewModelStateOngoing != false) {
                viewModelStateDirty = true;
            }
        }
        // Only bit 4 sets the message, so a new view model or a state change does not reload the
        // string.
        if ((dirtyFlags & 4) != 0) {
            LoadingLayout loadingLayout = this.llTransferOmLoadingLayout;
            loadingLayout.setLoadingMessage(loadingLayout.getResources().getString(R.string.consumption_transfer_om_progress_bar_label_charging));
        }
        if ((dirtyFlags & 7) != 0) {
            ViewVisibilityKt.setVisible(this.llTransferOmLoadingLayout, viewModelStateDirty);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 instead of adding it, which drops other pending bits. This is harmless
            // because 4 alone passes the mask 7 check.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the state LiveData, is the only observed field.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelState((LiveData) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // 66 is the variable id that setViewModel also passes to notifyPropertyChanged; any other
        // id is declined.
        if (66 != variableId) {
            return false;
        }
        setViewModel((TransferOMViewModel) variable);
        return true;
    }

    @Override // transfer.cynovo.ui.databinding.TransferOMBaseBinding
    public void setViewModel(TransferOMViewModel transferOMViewModel) {
        this.mViewModel = transferOMViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass pick up the new view model's state LiveData.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
}

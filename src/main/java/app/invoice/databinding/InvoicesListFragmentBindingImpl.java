/*
 * Binds the invoices list layout to InvoicesViewModel so the error banner follows two LiveData
 * fields: error sets the banner's error key, and errorDisplayType decides whether the banner is
 * visible. Each LiveData has a local field slot, 0 for error and 1 for the display type. A change
 * in a slot sets its dirty bit, and executeBindings rereads only the branch whose bits are set. A
 * new model or a full invalidate sets bits that both branches test, so both are refreshed.
 */
package app.invoice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.ErrorLayout;

import app.core.ApiError;
import app.ads.format.InvoicesViewModel;
import app.ui.binding.ViewVisibilityKt;

public class InvoicesListFragmentBindingImpl extends InvoicesListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id; the root and the banner fill indices 0 and 1
        // without an id entry.
        sViewsWithIds.put(R.id.rv_invoices, 2);
    }

    public InvoicesListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InvoicesListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 for viewModel.error and slot 1 for viewModel.errorDisplayType.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (ErrorLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.lConsumptionInvoices.setTag(null);
        // Root and banner have their tags reset to null once mapping is done.
        this.lErrorBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit; it is part of both 0xd and 0xe, so every view
                // update runs.
                mDirtyFlags = 0x8L;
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
        // 66 is the only variable id this binding takes; setVariable returns false for any other.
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
            // 0x4 marks a new model. It is also in 0xd and 0xe, so both LiveData fields are read
            // again from the new model and registered again.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property 66, the id setVariable accepts, then schedules a rebind.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by slot: 0 goes to the error handler and 1 to the display-type handler;
        // any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelError((LiveData<ApiError>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorDisplayType((LiveData<InvoicesViewModel.ErrorDisplayType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelError(LiveData<ApiError> ViewModelError, int fieldId) {
        // Only fieldId 0 sets the error bit 0x1; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorDisplayType(LiveData<InvoicesViewModel.ErrorDisplayType> ViewModelErrorDisplayType, int fieldId) {
        // Only fieldId 0 sets the display-type bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during the pass sets
        // bits again and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvoicesViewModel viewModel = mViewModel;
        LiveData<ApiError> viewModelError = null;
        ApiError viewModelErrorGetValue = null;
        LiveData<InvoicesViewModel.ErrorDisplayType> viewModelErrorDisplayType = null;
        int viewModelErrorKey = 0;
        boolean viewModelErrorDisplayTypeGetValueBannerViewVisibleViewGONE = false;
        InvoicesViewModel.ErrorDisplayType viewModelErrorDisplayTypeGetValue = null;

        // 0xf covers all four bits; with none set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: error emits, so only 0x1 is set. Then 0x1 & 0xd is nonzero but 0x1 & 0xe is
            // 0, so the key is updated and visibility is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.error;
                    }
                    // Registers the current error LiveData in slot 0 in place of any earlier one;
                    // with no model it passes null.
                    updateLiveDataRegistration(0, viewModelError);


                    if (viewModelError != null) {
                        // read viewModel.error.getValue()
                        viewModelErrorGetValue = viewModelError.getValue();
                    }


                    // With no model, no LiveData or no value, the key stays 0.
                    if (viewModelErrorGetValue != null) {
                        // read viewModel.error.getValue().key
                        viewModelErrorKey = viewModelErrorGetValue.getKey();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorDisplayType
                        viewModelErrorDisplayType = viewModel.errorDisplayType;
                    }
                    // Slot 1 follows the display-type LiveData of the current model, or null when
                    // there is none.
                    updateLiveDataRegistration(1, viewModelErrorDisplayType);


                    // A null display type, or any value other than BANNER, leaves the visibility
                    // flag false.
                    if (viewModelErrorDisplayType != null) {
                        // read viewModel.errorDisplayType.getValue()
                        viewModelErrorDisplayTypeGetValue = viewModelErrorDisplayType.getValue();
                    }


                    // read viewModel.errorDisplayType.getValue() == InvoicesViewModel.ErrorDisplayType.BANNER
                    viewModelErrorDisplayTypeGetValueBannerViewVisibleViewGONE = (viewModelErrorDisplayTypeGetValue) == (InvoicesViewModel.ErrorDisplayType.BANNER);
            }
        }
        // Views are set only after all reads, and each setter runs only when its branch's bits are
        // in the copied flags.
        if ((dirtyFlags & 0xdL) != 0) {

            this.lErrorBanner.setErrorKey(viewModelErrorKey);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewVisibilityKt.setVisible(this.lErrorBanner, viewModelErrorDisplayTypeGetValueBannerViewVisibleViewGONE);
        }
    }
    // dirty flag: every bit set until the first bindings pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

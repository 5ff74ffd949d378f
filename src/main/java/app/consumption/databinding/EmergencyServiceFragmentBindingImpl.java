/*
 * Drives the emergency services screen. The service kind sets the banner title and illustration,
 * the view model's load-state LiveData toggles the skeleton, and its outcome LiveData switches
 * between the error layout and the scroll view. Setters and LiveData callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, recomputes
 * only the values whose mask matches, and writes them to the views. The two LiveData sources sit
 * in local slots 0 and 1 and are re-registered on every pass that reads them, so replacing the
 * view model moves observation to the new LiveData.
 */
package app.consumption.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.BannerLayout;
import com.orange.omnis.ui.component.FullscreenErrorLayout;
import com.orange.omnis.ui.component.SkeletonLayout;

import app.care.consumption.emergency.overview.EmergencyServicesViewModel;
import app.care.plans.model.BalanceKind;
import app.core.ApiError;
import app.ui.binding.FullscreenErrorLayoutKt;
import app.ui.binding.ViewVisibilityKt;

public class EmergencyServiceFragmentBindingImpl extends EmergencyServiceFragmentBinding {

    /**
     * No included layouts in this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the two recycler views are looked up by id; the remaining bound views are located by
     * mapBindings without ids, across 7 slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final NestedScrollView scrollView;
    // Dirty bits: 0x1 state, 0x2 error, 0x4 service type, 0x8 view model, 0x10 full rebind
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_emergency_services, 5);
        sViewsWithIds.put(R.id.rv_emergency_services_skeleton, 6);
    }

    public EmergencyServiceFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private EmergencyServiceFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Two local fields: slot 0 for the load-state LiveData, slot 1 for the outcome LiveData,
        // used by updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (FullscreenErrorLayout) bindings[4]
                , (BannerLayout) bindings[2]
                , (SkeletonLayout) bindings[3]
                , (RecyclerView) bindings[5]
                , (RecyclerView) bindings[6]
        );
        this.mDirtyFlags = -1L;
        this.lError.setTag(null);
        this.lHeader.setTag(null);
        this.lSkeletonLoading.setTag(null);
        // The root layout and scroll view are kept privately because only this class uses them;
        // the scroll view's visibility is toggled in executeBindings.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x10 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings (0x14, 0x19, 0x1a) includes 0x10, so a full
            // rebind recomputes every bound view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 58 goes to the service kind and 66 to the view model; any other id returns false.
        if (58 == variableId) {
            setServiceType((BalanceKind) variable);
        } else if (66 == variableId) {
            setViewModel((EmergencyServicesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setServiceType(@Nullable BalanceKind ServiceType) {
        this.mServiceType = ServiceType;
        synchronized (this) {
            // Bit 0x4 falls only inside mask 0x14, so a new service kind refreshes just the
            // banner.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EmergencyServicesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 falls inside masks 0x19 and 0x1a, so a new view model re-reads both LiveData
            // sources but leaves the banner alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The slot number matches the index passed to updateLiveDataRegistration in
                // executeBindings.
                return onChangeViewModelState((LiveData<EmergencyServicesViewModel.LoadState>) object, fieldId);
            case 1:
                return onChangeViewModelError((LiveData<ApiError>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelState(LiveData<EmergencyServicesViewModel.LoadState> ViewModelState, int fieldId) {
        // A LiveData update reports fieldId 0; returning true tells the base class to schedule a
        // rebind for bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelError(LiveData<ApiError> ViewModelError, int fieldId) {
        // Same pattern for the outcome LiveData, marking bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read-and-clear under the lock keeps bits raised by another thread during this pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelStateLOADING = false;
        String bannerTitle = null;
        BalanceKind serviceType = mServiceType;
        boolean serviceTypeCredit = false;
        EmergencyServicesViewModel viewModel = mViewModel;
        boolean viewModelErrorIsNotNull = false;
        // Starts true but is forced false on every path that skips reading the error; it only
        // reaches a view when mask 0x1a is set, and there it mirrors the real value.
        boolean viewModelErrorIsNull = true;
        LiveData<EmergencyServicesViewModel.LoadState> viewModelState = null;
        EmergencyServicesViewModel.LoadState viewModelStateGetValue = null;
        Drawable lHeaderIllustrationDrawable = null;
        ApiError viewModelErrorGetValue = null;
        LiveData<ApiError> viewModelError = null;
        int viewModelErrorKeyValue = 0;

        if ((dirtyFlags & 0x14L) != 0) {
            // Example: CREDIT selects the credit short description and il_sos_credit; null or any
            // other kind selects the bundle description and il_sos_data.
            serviceTypeCredit = serviceType == BalanceKind.CREDIT;
            if ((dirtyFlags & 0x14L) != 0) {
                if (serviceTypeCredit) {
                    dirtyFlags |= 0x40L | 0x100L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L;
                }
            }
            bannerTitle = lHeader.getResources().getString(serviceTypeCredit
                    ? R.string.consumption_emergency_credit_short_description
                    : R.string.consumption_emergency_bundle_short_description);
            if (serviceTypeCredit) {
                lHeaderIllustrationDrawable = AppCompatResources.getDrawable(lHeader.getContext(), R.drawable.il_sos_credit);
            } else {
                lHeaderIllustrationDrawable = AppCompatResources.getDrawable(lHeader.getContext(), R.drawable.il_sos_data);
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // With a null view model the LiveData stays null, and registering null in slot 0
                // leaves nothing observed there.
                if (viewModel != null) {
                    viewModelState = viewModel.getLoadStateData();
                }
                // The LiveData is registered before its value is read, so later updates arrive
                // through onFieldChange.
                updateLiveDataRegistration(0, viewModelState);
                if (viewModelState != null) {
                    viewModelStateGetValue = viewModelState.getValue();
                }
                // The skeleton shows only when the value is exactly LOADING; a null state or any
                // other state hides it.
                viewModelStateLOADING = viewModelStateGetValue == EmergencyServicesViewModel.LoadState.LOADING;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelError = viewModel.getOutcomeData();
                }
                updateLiveDataRegistration(1, viewModelError);
                if (viewModelError != null) {
                    viewModelErrorGetValue = viewModelError.getValue();
                }
                // With no error the key falls back to 0, and that 0 is what applyErrorKey
                // receives.
                viewModelErrorKeyValue = viewModelErrorGetValue != null ? viewModelErrorGetValue.getKey() : 0;
                viewModelErrorIsNotNull = viewModelErrorGetValue != null;
                if (viewModelErrorGetValue != null) {
                    viewModelErrorIsNull = false;
                }
            } else {
                viewModelErrorIsNull = false;
            }
        } else {
            viewModelErrorIsNull = false;
        }
        // The error layout and the scroll view are opposites: a non-null error shows lError and
        // hides the scroll view, and a null error does the reverse.
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewVisibilityKt.setVisible(this.lError, viewModelErrorIsNotNull);
            FullscreenErrorLayoutKt.applyErrorKey(this.lError, viewModelErrorKeyValue, null);
            ViewVisibilityKt.setVisible(this.scrollView, viewModelErrorIsNull);
        }
        // The banner is written only when the service kind changed or on a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
            this.lHeader.setTitleText(bannerTitle);
            this.lHeader.setIllustrationDrawable(lHeaderIllustrationDrawable);
        }
        // The skeleton is updated when the load state, the view model or everything changed.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewVisibilityKt.setVisible(this.lSkeletonLoading, viewModelStateLOADING);
        }
    }
}

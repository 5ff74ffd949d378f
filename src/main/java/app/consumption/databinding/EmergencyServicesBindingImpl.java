/*
 * Keeps the emergency services screen in step with its view model by watching the view model's
 * available-services LiveData and showing or hiding the pager, the tab strip and the configuration
 * error from its value. Changes are recorded as bits in dirtyFlags under a lock: 0x1 for a new
 * LiveData value, 0x2 for a replaced view model and 0x4 for a full refresh. requestRebind later
 * runs executeBindings, which takes and clears the bits and updates the views. The constructor
 * ends with invalidateAll, so the first pass applies every visibility.
 */
package app.consumption.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import app.care.consumption.emergency.overview.EmergencyAvailabilityViewModel;
import app.ui.binding.ViewVisibilityKt;
import app.ui.binding2.ToolbarBinding;

import com.google.android.material.tabs.TabLayout;
import com.orange.omnis.ui.component.FullscreenErrorLayout;

public class EmergencyServicesBindingImpl extends EmergencyServicesBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Starts at -1 so every bit counts as pending until invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1;
    @Nullable
    private final ToolbarBinding toolbarBinding;
    @NonNull
    private final ConstraintLayout rootLayout;

    public EmergencyServicesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a five-slot array: 0 root, 1 tabs, 2 pager, 3
        // error layout, 4 toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private EmergencyServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves a single observer slot, id 0, which holds the
        // available-services LiveData.
        super(bindingComponent, root, 1
            , (FullscreenErrorLayout) bindings[3]
            , (TabLayout) bindings[1]
            , (ViewPager) bindings[2]
            );
        this.dirtyFlags = -1;
        // Clears the tags the layout used to mark these views for lookup.
        this.lConfigurationError.setTag(null);
        this.toolbarBinding = bindings[4] != null ? ToolbarBinding.bind((View) bindings[4]) : null;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tlEmergencyServices.setTag(null);
        this.vpEmergencyServices.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the full-refresh bit,
                // which lies inside the 0x7 mask executeBindings tests.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 66 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (66 == variableId) {
            setViewModel((app.care.consumption.emergency.overview.EmergencyAvailabilityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.care.consumption.emergency.overview.EmergencyAvailabilityViewModel ViewModel) {
        // The field is set before the bit and the rebind request, so the queued pass reads the new
        // view model; notifyPropertyChanged tells this binding's listeners that id 66 changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvailableServices((androidx.lifecycle.LiveData<app.care.consumption.emergency.overview.EmergencyAvailabilityViewModel.AvailableServices>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvailableServices(androidx.lifecycle.LiveData<app.care.consumption.emergency.overview.EmergencyAvailabilityViewModel.AvailableServices> ViewModelAvailableServices, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the views dirty; returning
        // true lets the caller schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during the pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean showConfigurationError = true;
        boolean showTabs = false;
        boolean showPager;

        app.care.consumption.emergency.overview.EmergencyAvailabilityViewModel viewModel = mViewModel;
        long changedFlags = dirtyFlags & 0x7L;
        if (changedFlags != 0) {
            app.care.consumption.emergency.overview.EmergencyAvailabilityViewModel.AvailableServices viewModelAvailableServices2 = null;
            LiveData<app.care.consumption.emergency.overview.EmergencyAvailabilityViewModel.AvailableServices> viewModelAvailableServices;
            if (viewModel != null) {
                viewModelAvailableServices = viewModel.getAvailableServicesData();
            } else {
                viewModelAvailableServices = null;
            }
            // Re-registering slot 0 on each pass moves the observer to the current view model's
            // LiveData; a null LiveData drops the registration.
            updateLiveDataRegistration(0, viewModelAvailableServices);

            if (viewModelAvailableServices != null) {
                viewModelAvailableServices2 = viewModelAvailableServices.getValue();
            }

            app.care.consumption.emergency.overview.EmergencyAvailabilityViewModel.AvailableServices none = app.care.consumption.emergency.overview.EmergencyAvailabilityViewModel.AvailableServices.NONE;
            // With NONE the pager and tabs hide and the error shows; with CREDITS_AND_BUNDLES the
            // pager and tabs show and the error hides; with any other value only the pager shows.
            showPager = viewModelAvailableServices2 != none;
            // tabs are only needed when both credits and bundles are offered
            showTabs = viewModelAvailableServices2 == app.care.consumption.emergency.overview.EmergencyAvailabilityViewModel.AvailableServices.CREDITS_AND_BUNDLES;
            if (viewModelAvailableServices2 != none) {
                showConfigurationError = false;
            }
        } else {
            // Only reached when no bit in 0x7 is set; the views are then left untouched, so these
            // values are not applied.
            showPager = false;
            showConfigurationError = false;
        }
        if (changedFlags != 0) {
            ViewVisibilityKt.setVisible(this.lConfigurationError, showConfigurationError);
            ViewVisibilityKt.setVisible(this.tlEmergencyServices, showTabs);
            ViewVisibilityKt.setVisible(this.vpEmergencyServices, showPager);
        }
    }
}

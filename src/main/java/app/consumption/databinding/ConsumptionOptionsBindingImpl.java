/*
 * Binds the options screen's no-result layout to the care options view model. The layout is shown
 * when the filtered options list is empty, and its title depends on the view model's options
 * filter. The filtered options LiveData is observed in slot 0 and sets dirty bit 0x1; setViewModel
 * sets 0x2 and invalidateAll sets 0x4. executeBindings clears the bits, recomputes visibility on
 * any of them, and recomputes the title only for a new view model or a full refresh.
 */
package app.consumption.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public class ConsumptionOptionsBindingImpl extends ConsumptionOptionsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The options list is located by id into slot 2; this binding reads it but sets nothing on
        // it.
        sViewsWithIds.put(R.id.rv_options, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ConsumptionOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, read by the constructor as 0 the root ConstraintLayout, 1 the no-result
        // layout and 2 the options RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ConsumptionOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the filteredOptions LiveData.
        super(bindingComponent, root, 1
            , (com.orange.omnis.ui.component.NoResultLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.lNoOptions.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the all-ones initial value, so the first pass computes
                // both the title and the visibility.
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
        // Variable id 66 takes a CareOptionsViewModel; other ids return false, and a value of
        // another type fails the cast.
        if (66 == variableId) {
            setViewModel((app.consumption.options.CareOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.consumption.options.CareOptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilteredOptions((androidx.lifecycle.LiveData<java.util.List<com.orange.omnis.universe.care.domain.Option>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilteredOptions(androidx.lifecycle.LiveData<java.util.List<com.orange.omnis.universe.care.domain.Option>> ViewModelFilteredOptions, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks the list dirty; other field ids
        // are ignored and return false.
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
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelFilteredOptionsIsEmpty = null;
        app.consumption.options.CareOptionsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<com.orange.omnis.universe.care.domain.Option>> viewModelFilteredOptions = null;
        java.util.List<com.orange.omnis.universe.care.domain.Option> viewModelFilteredOptionsValue = null;
        java.lang.String noOptionsTitle = null;
        boolean viewmodelFilteredOptionsIsEmptyLNoOptionsAndroidxDatabindingViewDataBindingSafeUnboxViewmodelFilteredOptionsIsEmpty = false;
        app.care.plans.model.OfferCategory viewOptions = null;

        // Visibility depends on the list contents, so it is recomputed for any of the three bits.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.filteredOptions
                    viewModelFilteredOptions = viewModel.getFilteredOptions();
                }
            // Registering on each pass keeps the observer on the view model's current LiveData;
            // with no view model, null is registered and the previous LiveData stops being
            // observed.
            updateLiveDataRegistration(0, viewModelFilteredOptions);


            if (viewModelFilteredOptions != null) {
                // read viewModel.filteredOptions.value
                viewModelFilteredOptionsValue = viewModelFilteredOptions.getValue();
            }

                // A null list leaves isEmpty null, and safeUnbox turns that into false. A value of
                // [] gives true and shows the layout, while a null value or a non-empty list gives
                // false and hides it.
                if (viewModelFilteredOptionsValue != null) {
                    // read viewModel.filteredOptions.value.isEmpty()
                    viewmodelFilteredOptionsIsEmpty = viewModelFilteredOptionsValue.isEmpty();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filteredOptions.value.isEmpty())
                viewmodelFilteredOptionsIsEmptyLNoOptionsAndroidxDatabindingViewDataBindingSafeUnboxViewmodelFilteredOptionsIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelFilteredOptionsIsEmpty);
        }
        // The title ignores the LiveData bit: the filter is read only when the view model is
        // replaced or everything is invalidated, so a filter change alone does not update the
        // title.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.optionsRequest
                    viewOptions = viewModel.getOptionsFilter();
                }

                // empty-list title for the current filter; no filter falls back to the generic one
                int noOptionsTitleRes = R.string.consumption_options_empty;
                if (viewOptions != null) {
                    // Only three categories have their own message; every other category keeps the
                    // generic string.
                    switch (viewOptions) {
                        case PERSONAL_OFFERS:
                            noOptionsTitleRes = R.string.consumption_personal_offers_empty;
                            break;
                        case GOOD_DEALS:
                            noOptionsTitleRes = R.string.consumption_good_deals_empty;
                            break;
                        case SOS_DATA:
                            noOptionsTitleRes = R.string.consumption_sos_data_empty;
                            break;
                        default:
                            break;
                    }
                }
                // The string is resolved through the no-result layout's own resources.
                noOptionsTitle = lNoOptions.getResources().getString(noOptionsTitleRes);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // This step runs only when the title was recomputed; on a LiveData-only pass
            // noOptionsTitle stays null and is not written, so the previous title is kept.
            this.lNoOptions.setNoResultTitle(noOptionsTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            app.ui.binding.ViewVisibilityKt.setVisible(this.lNoOptions, viewmodelFilteredOptionsIsEmptyLNoOptionsAndroidxDatabindingViewDataBindingSafeUnboxViewmodelFilteredOptionsIsEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

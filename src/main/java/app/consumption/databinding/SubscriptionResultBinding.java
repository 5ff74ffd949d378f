/*
 * Binds an option-subscription result screen to a SubscriptionDetailsViewModel and to an included
 * price layout, lPrice, built from option_price_layout. Three LiveData values (option, error and
 * the details toggle) and the included binding itself are observed under local ids 0 to 3. Their
 * changes, the view model setter and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, recomputes only the affected texts
 * and states, writes them to the result layout and detail views, and finally runs the included
 * binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner are passed on to
 * lPrice, so the two bindings behave as one.
 */
package app.consumption.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.core.ApiError;
import app.ui.binding.TextViewDateKt;
import app.ui.binding.ViewVisibilityKt;
import app.ui.binding2.ToolbarBinding;
import care.subscription.viewmodel.SubscriptionDetailsViewModel;

import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.care.domain.Option;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Holds the concrete binding logic. lPrice, lResult, the text views and mViewModel are fields of
 * OptionSubscriptionResultBinding.
 */
public class SubscriptionResultBinding extends OptionSubscriptionResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the root, slot 0, includes option_price_layout and that its binding goes
        // to slot 7; 12 is the size of the slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"option_price_layout"},
            new int[] {7},
            new int[] {com.orange.myorange.ocd.R.layout.option_price_layout});
        // Views that have an id but no binding expression get the fixed slots 8 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.orange.myorange.ocd.R.id.divider1, 8);
        sViewsWithIds.put(com.orange.myorange.ocd.R.id.tv_details_title, 9);
        sViewsWithIds.put(com.orange.myorange.ocd.R.id.divider2, 10);
        sViewsWithIds.put(com.orange.myorange.ocd.R.id.tv_activation_date_title, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView01;
    /**
     * The ConstraintLayout Group in slot 5. Its member views are shown or hidden together with the
     * details state.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group boundView5;
    /**
     * Toolbar binding wrapped by hand around the view in slot 6; it stays null when that slot is
     * empty.
     */
    @Nullable
    private final ToolbarBinding boundView0;

    public SubscriptionResultBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots, including the included price binding in slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SubscriptionResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 local observable fields: the option (0), lPrice (1), the error (2) and the
        // details toggle (3).
        super(bindingComponent, root, 4
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (OptionPriceLayoutBinding) bindings[7]
            , (com.orange.omnis.ui.component.ActionResultLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Registers lPrice as a child of this binding, so a rebind that the price layout requests
        // is routed through this one.
        setContainedBinding(this.lPrice);
        this.lResult.setTag(null);
        this.boundView0 = (bindings[6] != null) ? ToolbarBinding.bind((android.view.View) bindings[6]) : null;
        this.boundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView01.setTag(null);
        this.boundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.boundView5.setTag(null);
        this.tvActivationDate.setTag(null);
        this.tvDetailsDate.setTag(null);
        this.tvDetailsOptionName.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned; it schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every outer mask, so setting it alone recomputes every view; the
                // included price binding is invalidated as well.
                mDirtyFlags = 0x20L;
        }
        lPrice.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports work pending in the included price layout, so anyone checking this binding
        // sees that layout's changes too.
        if (lPrice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 66, the view model, is accepted; any other id returns false.
        if (66 == variableId) {
            setViewModel((SubscriptionDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SubscriptionDetailsViewModel ViewModel) {
        // Bit 0x10 is in every mask, so a new view model re-reads all values and re-registers
        // every LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included price binding observes its LiveData under the same
        // lifecycle as this one.
        lPrice.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches changes by local id. Case 1 is the included price binding itself, not a
        // LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOption((LiveData<Option>) object, fieldId);
            case 1 :
                return onChangeLPrice((OptionPriceLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelError((LiveData<ApiError>) object, fieldId);
            case 3 :
                return onChangeViewModelAreDetailsDisplayed((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLPrice(OptionPriceLayoutBinding lPrice, int fieldId) {
        // A change reported by the price layout with fieldId 0 sets bit 0x2; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAreDetailsDisplayed(LiveData<Boolean> viewModelAreDetailsDisplayed, int fieldId) {
        // Bit 0x8 drives the secondary button text and the details group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelError(LiveData<ApiError> viewModelError, int fieldId) {
        // Bit 0x4 drives the result message and the success state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOption(LiveData<Option> viewModelOption, int fieldId) {
        // Bit 0x1 drives the price layout's option and the option name text.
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
        // Take and clear under the lock, so changes made during this pass set bits for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOptionName = null;
        Option viewModelOptionD = null;
        Date viewModelStartDate = null;
        java.lang.String viewModelSecondaryButtonText = null;
        java.lang.String viewModelMessage = null;
        boolean viewModelSuccess = false;
        boolean viewModelShowDetails = false;
        boolean viewModelIsFirstLoad = false;
        // Read once, so the whole pass works against the same view model.
        SubscriptionDetailsViewModel viewModel = mViewModel;

        // 0x3d covers the option, error, details, view model and invalidate bits. The price
        // layout's 0x2 bit is left out here, and that layout's own work runs at executeBindingsOn
        // below.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x31 joins the option bit with the view model and invalidate bits.
            if ((dirtyFlags & 0x31L) != 0) {
                    LiveData<Option> viewModelOption = null;

                    if (viewModel != null) {
                        // read viewModel.option
                        viewModelOption = viewModel.getSelectedOption();
                    }
                    updateLiveDataRegistration(0, viewModelOption);


                    if (viewModelOption != null) {
                        // read viewModel.option.value
                        viewModelOptionD = viewModelOption.getValue();
                    }


                    if (viewModelOptionD != null) {
                        // read viewModel.option.value.name
                        viewModelOptionName = viewModelOptionD.getName();
                    }
            }
            // startDate and isFirstLoad are plain getters, not LiveData. They are refreshed only
            // when the view model is set or everything is invalidated (0x30), and changes to them
            // in between are not observed.
            if ((dirtyFlags & 0x30L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.startDate
                        viewModelStartDate = viewModel.getStartDate();
                        // read viewModel.isFirstLoad
                        viewModelIsFirstLoad = viewModel.isFirstLoad();
                    }
            }
            // Success means there is no error value. A null view model, a null LiveData or a null
            // value therefore all count as success and show the success text.
            if ((dirtyFlags & 0x34L) != 0) {
                    LiveData<ApiError> viewModelError = null;
                    ApiError viewModelErrorD = null;

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
                    updateLiveDataRegistration(2, viewModelError);


                    if (viewModelError != null) {
                        // read viewModel.error.value
                        viewModelErrorD = viewModelError.getValue();
                    }


                    // read viewModel.error.value == null
                    viewModelSuccess = (viewModelErrorD) == (null);
                // Records which branch was taken in the local flag copy: 0x80 for success and 0x40
                // for an error.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelSuccess) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Both strings are looked up through lResult's resources. Success picks
                // consumption_option_subscription_success_info, and any error value picks the
                // unknown-error text.
                viewModelMessage = ((viewModelSuccess) ? (lResult.getResources().getString(com.orange.myorange.ocd.R.string.consumption_option_subscription_success_info)) : (lResult.getResources().getString(com.orange.myorange.ocd.R.string.consumption_option_subscription_unknown_error)));
            }
            // 0x38 joins the details toggle with the view model and invalidate bits.
            if ((dirtyFlags & 0x38L) != 0) {
                    LiveData<Boolean> viewModelAreDetailsDisplayed = null;
                    Boolean viewModelAreDetailsDisplayedD = null;

                    if (viewModel != null) {
                        // read viewModel.areDetailsDisplayed
                        viewModelAreDetailsDisplayed = viewModel.getAreDetailsDisplayed();
                    }
                    updateLiveDataRegistration(3, viewModelAreDetailsDisplayed);


                    // A missing LiveData or a null value is unboxed to false below, so the details
                    // start hidden.
                    if (viewModelAreDetailsDisplayed != null) {
                        // read viewModel.areDetailsDisplayed.value
                        viewModelAreDetailsDisplayedD = viewModelAreDetailsDisplayed.getValue();
                    }


                        // read Safe.unbox(viewModel.areDetailsDisplayed.value)
                        viewModelShowDetails = ViewDataBinding.safeUnbox(viewModelAreDetailsDisplayedD);
                // Records the toggle in the local flag copy: 0x200 when details are shown, 0x100
                // when they are hidden.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelShowDetails) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Example: with details shown, the button reads the hide-details label and the
                // group is visible; with details hidden, it reads the show-details label and the
                // group is hidden.
                viewModelSecondaryButtonText = ((viewModelShowDetails) ? (lResult.getResources().getString(com.orange.myorange.ocd.R.string.consumption_option_subscription_result_hide_details)) : (lResult.getResources().getString(com.orange.myorange.ocd.R.string.consumption_option_subscription_result_show_details)));
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // The option, which may be null, is pushed into the included layout; that layout's
                // own views are written when executeBindingsOn runs below.
                lPrice.setOption(viewModelOptionD);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailsOptionName, viewModelOptionName);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                // The message and the success flag both come from the same error snapshot.
                lResult.setActionResultMessage(viewModelMessage);
                lResult.setActionResultSuccess(viewModelSuccess);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                lResult.setActionResultSecondaryButton(viewModelSecondaryButtonText);
                // Setting visibility on the Group applies it to all of the group's member views.
                ViewVisibilityKt.setVisible(this.boundView5, viewModelShowDetails);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // activation date: the formatted subscription date, or the next billing notice
                java.lang.String tvActivationDateText;
                // isFirstLoad selects the formatted start date; otherwise the next-billing notice
                // is shown and startDate is not used for this view.
                if (viewModelIsFirstLoad) {
                    java.lang.String dateFormat = this.tvActivationDate.getResources().getString(R.string.date_format);
                    // The pattern comes from the date_format resource and is applied with
                    // Locale.US, so month and day names do not follow the device language.
                    tvActivationDateText = new SimpleDateFormat(dateFormat, Locale.US).format(viewModelStartDate);
                } else {
                    tvActivationDateText = this.tvActivationDate.getResources().getString(R.string.consumption_option_subscription_result_activation_next_billing);
                }
                this.tvActivationDate.setText(tvActivationDateText);
                // The details date goes through setFormattedDate with the
                // consumption_option_subscription_result_date string and the date_time_format
                // pattern; the null argument is passed through unchanged.
                TextViewDateKt.setFormattedDate(this.tvDetailsDate, viewModelStartDate, null, this.tvDetailsDate.getResources().getString(com.orange.myorange.ocd.R.string.consumption_option_subscription_result_date), this.tvDetailsDate.getResources().getString(com.orange.myorange.ocd.R.string.date_time_format));
        }
        // Runs after this binding's own writes, so the price layout binds the option set above in
        // the same pass.
        executeBindingsOn(lPrice);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.option
        flag 1 (0x2L): lPrice
        flag 2 (0x4L): viewModel.error
        flag 3 (0x8L): viewModel.areDetailsDisplayed
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.error.value != null
        flag 7 (0x80L): viewModel.error.value == null
        flag 8 (0x100L): !viewModel.areDetailsDisplayed
        flag 9 (0x200L): viewModel.areDetailsDisplayed
    flag mapping end*/
}

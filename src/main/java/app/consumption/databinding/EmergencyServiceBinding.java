/*
 * Binds an emergency-service subscription screen to a SubscriptionProcessViewModel and a
 * QuantityFormatter. The constructor collects the layout's views into a 19-slot array and hands
 * them to the superclass. It then calls invalidateAll, so the first executeBindings pass fills
 * every view. Each of the five LiveData values read from the view model is observed under its own
 * local field id. A change to one of them, a setter call or invalidateAll sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock, re-reads only the values whose bits are set, and writes them into the views.
 */
package app.consumption.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.ui.base.QuantityFormatter;
import app.ui.binding.TextViewQuantityKt;
import app.ui.binding.ViewVisibilityKt;
import app.ui.binding2.ToolbarBinding;
import app.ui.bind.EmergencyIconBinderKt;
import app.care.consumption.emergency.subscription.SubscriptionProcessViewModel;
import app.care.plans.model.BalanceKind;

import com.orange.myorange.ocd.R;
import com.orange.omnis.domain.DomainUnit;
import com.orange.omnis.domain.Quantity;
import com.orange.omnis.universe.care.domain.ConsumptionPlan;
import com.orange.omnis.universe.care.domain.EmergencyService;

/**
 * Holds the concrete binding logic. The view fields it writes, such as lIcon, lTotalPrice and
 * tvEmergencyFees, come from EmergencyServiceSubscriptionBinding, as do the variables mViewModel
 * and mQuantityFormatter.
 */
public class EmergencyServiceBinding extends EmergencyServiceSubscriptionBinding  {

    /**
     * Stays null because mapBindings is given no included layouts to bind; the toolbar view in
     * slot 9 is wrapped by hand in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each listed view id its slot, 10 to 18, in the array that mapBindings fills; the
        // constructor reads these views back by slot number.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.orange.myorange.ocd.R.id.tv_subheader_details, 10);
        sViewsWithIds.put(com.orange.myorange.ocd.R.id.barrier_fees, 11);
        sViewsWithIds.put(com.orange.myorange.ocd.R.id.tv_emergency_total_title, 12);
        sViewsWithIds.put(com.orange.myorange.ocd.R.id.v_divider, 13);
        sViewsWithIds.put(com.orange.myorange.ocd.R.id.tv_subheader_payment, 14);
        sViewsWithIds.put(com.orange.myorange.ocd.R.id.l_payment, 15);
        sViewsWithIds.put(com.orange.myorange.ocd.R.id.l_payment_icon, 16);
        sViewsWithIds.put(com.orange.myorange.ocd.R.id.tv_recharge, 17);
        sViewsWithIds.put(com.orange.myorange.ocd.R.id.bt_confirm, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView01;
    /**
     * Toolbar binding wrapped around the view in slot 9; it stays null when that slot is empty.
     */
    @Nullable
    private final ToolbarBinding boundView0;

    public EmergencyServiceBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view hierarchy and returns 19 slots, which the private
        // constructor hands out to fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private EmergencyServiceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable fields, matching cases 0 to 4 of onFieldChange;
        // each later argument is one array slot, cast to the type of the matching superclass
        // field.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.Button) bindings[18]
            , (com.orange.omnis.ui.component.IconLayout) bindings[1]
            , (com.orange.omnis.ui.component.LoadingLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.orange.omnis.ui.component.IconLayout) bindings[16]
            , (com.orange.omnis.ui.component.BalanceValueLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[13]
            );
        // Clears the tag that mapBindings used to locate this view, so the view no longer carries
        // that marker once it is bound to a field.
        this.lIcon.setTag(null);
        this.lLoading.setTag(null);
        this.lTotalPrice.setTag(null);
        // When the toolbar slot is empty, no ToolbarBinding is created and boundView0 stays null.
        this.boundView0 = (bindings[9] != null) ? ToolbarBinding.bind((android.view.View) bindings[9]) : null;
        this.boundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView01.setTag(null);
        this.tvEmergencyFees.setTag(null);
        this.tvEmergencyNofees.setTag(null);
        this.tvEmergencyPrice.setTag(null);
        this.tvEmergencyVolume.setTag(null);
        this.tvPlanMsisdn.setTag(null);
        // Tags the root view with this binding, so the binding can later be found from the view.
        setRootTag(root);
        // Called last because it needs every field above to be assigned; it schedules the first
        // full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in. Bit 0x80 alone is enough, because
                // every mask tested in executeBindings includes 0x80, so every section runs.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any change or setter sets a bit until the executeBindings pass
            // that clears mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 55 and 66 go to the typed setters, and any other id returns false so the caller
        // knows this layout does not declare it. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (55 == variableId) {
            setQuantityFormatter((QuantityFormatter) variable);
        }
        else if (66 == variableId) {
            setViewModel((SubscriptionProcessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuantityFormatter(@Nullable QuantityFormatter QuantityFormatter) {
        // The field is stored before bit 0x20 is set, so the rebind this requests reads the new
        // formatter. Bit 0x20 appears only in masks 0xe1 and 0xf0, the sections whose texts go
        // through the formatter.
        this.mQuantityFormatter = QuantityFormatter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SubscriptionProcessViewModel ViewModel) {
        // Bit 0x40 is in every section's mask, so a new view model makes the next pass re-read all
        // five LiveData values and re-register each of them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a LiveData registered under a local field id changes, and the id selects the
        // handler that sets that value's dirty bit. A true return tells the base class that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmergencyService((LiveData<EmergencyService>) object, fieldId);
            case 1 :
                return onChangeViewModelState((LiveData<SubscriptionProcessViewModel.SubscriptionState>) object, fieldId);
            case 2 :
                return onChangeViewModelTotalPrice((LiveData<Quantity>) object, fieldId);
            case 3 :
                return onChangeViewModelConsumptionPlan((LiveData<ConsumptionPlan>) object, fieldId);
            case 4 :
                return onChangeViewModelFeesTotalPrice((LiveData<Quantity>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelConsumptionPlan(LiveData<ConsumptionPlan> viewModelConsumptionPlan, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, sets bit 0x8; any other field
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmergencyService(LiveData<EmergencyService> viewModelEmergencyService, int fieldId) {
        // Bit 0x1 drives the icon, the fee visibilities, the fees margin and both fee amount
        // texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFeesTotalPrice(LiveData<Quantity> viewModelFeesTotalPrice, int fieldId) {
        // Bit 0x10 is read only by the fees-total text section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(LiveData<SubscriptionProcessViewModel.SubscriptionState> viewModelState, int fieldId) {
        // Bit 0x2 is read only by the loading layout's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalPrice(LiveData<Quantity> viewModelTotalPrice, int fieldId) {
        // Bit 0x4 is read only by the total-price value and unit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while this pass runs
        // therefore sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass uses one formatter and one
        // view model even if a setter runs meanwhile.
        QuantityFormatter quantityFormatter = mQuantityFormatter;
        SubscriptionProcessViewModel viewModel = mViewModel;
        // These defaults apply when the view model or a value is null: fees text hidden, no-fee
        // text shown, price text hidden, total shown as 0.0 with no unit.
        EmergencyService viewModelEmergencyServiceD = null;
        boolean viewModelEmergencyServiceDHasFreeFee = false;
        boolean viewModelEmergencyServiceDHasNoFreeFee = false;
        boolean viewModelEmergencyServiceDTypeData = false;
        float tvEmergencyFeesMarginTop = 0;
        Quantity viewModelEmergencyServiceDSetupFee = null;
        Quantity viewModelEmergencyServiceDMonthlyFee = null;
        boolean viewModelStateStarted = false;
        double viewModelTotalPriceDValue = 0.0;
        java.lang.String viewModelTotalPriceDUnitValue = null;
        java.lang.String viewModelConsumptionPlanDMsisdn2 = null;
        Quantity viewModelFeesTotalPriceD = null;


        // Only bits 0 to 7 are tested. Each inner mask pairs one value's own bit with 0x40 (view
        // model) and 0x80 (full invalidation), and adds 0x20 where formatted text depends on it.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xe1 joins the emergencyService, formatter, view model and invalidate bits. The
            // service value is re-read even for a formatter-only change, because the fee texts
            // need its quantities.
            if ((dirtyFlags & 0xe1L) != 0) {
                    LiveData<EmergencyService> viewModelEmergencyService = null;

                    if (viewModel != null) {
                        // read viewModel.emergencyService
                        viewModelEmergencyService = viewModel.getEmergencyService();
                    }
                    // Points local field 0 at the current LiveData so that its changes reach
                    // onFieldChange case 0; a null LiveData leaves nothing observed in that slot.
                    updateLiveDataRegistration(0, viewModelEmergencyService);


                    if (viewModelEmergencyService != null) {
                        // read viewModel.emergencyService.value
                        viewModelEmergencyServiceD = viewModelEmergencyService.getValue();
                    }
                // 0xc1 leaves out the formatter bit, since the icon, the margin and the
                // visibilities do not depend on formatting.
                if ((dirtyFlags & 0xc1L) != 0) {
                        BalanceKind viewModelEmergencyServiceDType = null;

                        if (viewModelEmergencyServiceD != null) {
                            // read viewModel.emergencyService.value.hasFreeFee
                            viewModelEmergencyServiceDHasFreeFee = viewModelEmergencyServiceD.hasFreeFee();
                            // read viewModel.emergencyService.value.type
                            viewModelEmergencyServiceDType = viewModelEmergencyServiceD.getType();
                        }
                        // A null service counts as having no free fee, so the no-fee text shows
                        // and the fees text hides.
                        viewModelEmergencyServiceDHasNoFreeFee = !(viewModelEmergencyServiceDHasFreeFee);
                        // A null type matches neither kind. Example: type DATA gives credit false
                        // and data true, so the fees margin is spacing_xxs and the monthly-fee
                        // text is visible.
                        boolean viewModelEmergencyServiceDTypeCredit = ((viewModelEmergencyServiceDType) == (BalanceKind.CREDIT));
                        viewModelEmergencyServiceDTypeData = ((viewModelEmergencyServiceDType) == (BalanceKind.DATA));
                    // Records which branch was taken in the local flag copy: 0x200 for CREDIT and
                    // 0x100 otherwise, as in the mapping below.
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(viewModelEmergencyServiceDTypeCredit) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // getDimension returns the spacing in pixels as a float. CREDIT services
                        // get spacing_s above the fees text, and every other type, including null,
                        // gets spacing_xxs.
                        tvEmergencyFeesMarginTop = ((viewModelEmergencyServiceDTypeCredit) ? (this.tvEmergencyFees.getResources().getDimension(R.dimen.spacing_s)) : (this.tvEmergencyFees.getResources().getDimension(R.dimen.spacing_xxs)));
                }
                    // The fee quantities stay null when there is no service value, and
                    // setQuantityText then receives null.
                    if (viewModelEmergencyServiceD != null) {
                        viewModelEmergencyServiceDSetupFee = viewModelEmergencyServiceD.getSetupFee();
                        viewModelEmergencyServiceDMonthlyFee = viewModelEmergencyServiceD.getMonthlyFee();
                    }
            }
            // 0xc2 joins the state bit with the view model and invalidate bits.
            if ((dirtyFlags & 0xc2L) != 0) {
                    LiveData<SubscriptionProcessViewModel.SubscriptionState> viewModelState = null;
                    SubscriptionProcessViewModel.SubscriptionState viewModelStateD = null;

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getStatusData();
                    }
                    updateLiveDataRegistration(1, viewModelState);


                    if (viewModelState != null) {
                        // read viewModel.state.value
                        viewModelStateD = viewModelState.getValue();
                    }
                    // Any value other than NOT_STARTED counts as started and shows the loading
                    // layout. This includes null, which occurs when there is no view model or no
                    // value yet.
                    viewModelStateStarted = ((viewModelStateD) != (SubscriptionProcessViewModel.SubscriptionState.NOT_STARTED));
            }
            // 0xc4 covers the total price. The Quantity is split into its double value and its
            // unit's string, and a null quantity leaves 0.0 and a null unit string.
            if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData<Quantity> viewModelTotalPrice = null;
                    Quantity viewModelTotalPriceD = null;
                    DomainUnit viewModelTotalPriceDUnit = null;

                    if (viewModel != null) {
                        // read viewModel.totalPrice
                        viewModelTotalPrice = viewModel.getTotalPrice();
                    }
                    updateLiveDataRegistration(2, viewModelTotalPrice);


                    if (viewModelTotalPrice != null) {
                        // read viewModel.totalPrice.value
                        viewModelTotalPriceD = viewModelTotalPrice.getValue();
                    }


                    if (viewModelTotalPriceD != null) {
                        // read viewModel.totalPrice.value.value
                        viewModelTotalPriceDValue = viewModelTotalPriceD.value;
                        // read viewModel.totalPrice.value.unit
                        viewModelTotalPriceDUnit = viewModelTotalPriceD.unit;
                    }


                    // A quantity with a null unit still passes its value, but the unit string
                    // stays null.
                    if (viewModelTotalPriceDUnit != null) {
                        // read viewModel.totalPrice.value.unit.value
                        viewModelTotalPriceDUnitValue = viewModelTotalPriceDUnit.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    LiveData<ConsumptionPlan> viewModelConsumptionPlan = null;
                    ConsumptionPlan viewModelConsumptionPlanD = null;

                    if (viewModel != null) {
                        // read viewModel.consumptionPlan
                        viewModelConsumptionPlan = viewModel.getConsumptionPlan();
                    }
                    updateLiveDataRegistration(3, viewModelConsumptionPlan);


                    if (viewModelConsumptionPlan != null) {
                        // read viewModel.consumptionPlan.value
                        viewModelConsumptionPlanD = viewModelConsumptionPlan.getValue();
                    }


                    // The local named msisdn2 holds getMsisdn(); it stays null when there is no
                    // plan value, and setText then receives null.
                    if (viewModelConsumptionPlanD != null) {
                        // read viewModel.consumptionPlan.value.msisdn2
                        viewModelConsumptionPlanDMsisdn2 = viewModelConsumptionPlanD.getMsisdn();
                    }
            }
            // 0xf0 joins the fees-total bit with the formatter, view model and invalidate bits,
            // because the fees text is formatted.
            if ((dirtyFlags & 0xf0L) != 0) {
                    LiveData<Quantity> viewModelFeesTotalPrice = null;

                    if (viewModel != null) {
                        // read viewModel.feesTotalPrice
                        viewModelFeesTotalPrice = viewModel.getFeesTotal();
                    }
                    updateLiveDataRegistration(4, viewModelFeesTotalPrice);


                    if (viewModelFeesTotalPrice != null) {
                        // read viewModel.feesTotalPrice.value
                        viewModelFeesTotalPriceD = viewModelFeesTotalPrice.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {
                // Views are written only after every value has been read. Each group is written
                // only when its mask matched, so the other views keep their last values.
                EmergencyIconBinderKt.bindServiceIcon(this.lIcon, viewModelEmergencyServiceD);
                ViewVisibilityKt.setMarginTop(this.tvEmergencyFees, tvEmergencyFeesMarginTop);
                ViewVisibilityKt.setVisible(this.tvEmergencyFees, viewModelEmergencyServiceDHasFreeFee);
                ViewVisibilityKt.setVisible(this.tvEmergencyNofees, viewModelEmergencyServiceDHasNoFreeFee);
                ViewVisibilityKt.setVisible(this.tvEmergencyPrice, viewModelEmergencyServiceDTypeData);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                // The loading layout is visible once the subscription state has left NOT_STARTED.
                ViewVisibilityKt.setVisible(this.lLoading, viewModelStateStarted);
        }

        // Only invalidateAll sets 0x80. The constant loading message is therefore set on the first
        // pass and after later invalidateAll calls, never on ordinary value changes.
        if ((dirtyFlags & 0x80L) != 0) {

                // read l_loading.getResources().getString(R.string.consumption_emergency_service_subscription_in_progress)
                lLoading.setLoadingMessage(lLoading.getResources().getString(com.orange.myorange.ocd.R.string.consumption_emergency_service_subscription_in_progress));
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                // Value and unit both come from the single Quantity snapshot read above.
                lTotalPrice.setBalanceValue(viewModelTotalPriceDValue);
                lTotalPrice.setBalanceUnit(viewModelTotalPriceDUnitValue);
        }
        if ((dirtyFlags & 0xf0L) != 0) {

                // The fees text gets the shared formatter and the
                // consumption_emergency_details_fees string resource; the null argument is passed
                // through unchanged.
                TextViewQuantityKt.setQuantityText(this.tvEmergencyFees, viewModelFeesTotalPriceD, quantityFormatter, null, this.tvEmergencyFees.getResources().getString(com.orange.myorange.ocd.R.string.consumption_emergency_details_fees));
        }
        // This section also runs on formatter changes, so a new QuantityFormatter re-renders both
        // fee amounts.
        if ((dirtyFlags & 0xe1L) != 0) {

                // The monthly fee goes to tvEmergencyPrice and the setup fee to tvEmergencyVolume.
                TextViewQuantityKt.setQuantityText(this.tvEmergencyPrice, viewModelEmergencyServiceDMonthlyFee, quantityFormatter, null, null);
                TextViewQuantityKt.setQuantityText(this.tvEmergencyVolume, viewModelEmergencyServiceDSetupFee, quantityFormatter, null, null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                // TextViewBindingAdapter.setText skips the update when the new text equals the
                // current one.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanMsisdn, viewModelConsumptionPlanDMsisdn2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emergencyService
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel.totalPrice
        flag 3 (0x8L): viewModel.consumptionPlan
        flag 4 (0x10L): viewModel.feesTotalPrice
        flag 5 (0x20L): quantityFormatter
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.emergencyService.value.type != BalanceKind.CREDIT
        flag 9 (0x200L): viewModel.emergencyService.value.type == BalanceKind.CREDIT
    flag mapping end*/
}

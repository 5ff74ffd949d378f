/*
 * Binds the option subscription screen to a subscription action view model and a quantity
 * formatter. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, reads the view model's selected option,
 * subscription state and msisdn, and re-registers observers on those LiveData values. It then
 * updates only the views whose bits are set. Two included child layouts, option value and option
 * price, receive the selected option and are invalidated, given the lifecycle owner and executed
 * together with this binding.
 */
package app.consumption.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.base.QuantityFormatter;
import app.ui.base.TaskState;
import app.ui.binding.TextViewQuantityKt;
import app.ui.binding.ViewVisibilityKt;
import app.ui.binding2.ToolbarBinding;
import care.subscription.viewmodel.SubscriptionActionViewModel;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.LoadingLayout;
import com.orange.omnis.ui.component.MenuLayout;
import com.orange.omnis.universe.care.domain.Option;

public class OptionSubscriptionBindingImpl extends ConsumptionOptionSubscriptionActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 is the number of view slots mapBindings fills; the include entry says the view in
        // slot 1 hosts the option value layout in slot 7 and the option price layout in slot 8,
        // which the constructor casts to their child binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
                1,
                new String[] {"option_value_layout", "option_price_layout"},
                new int[] {7, 8},
                new int[] {com.orange.myorange.ocd.R.layout.option_value_layout,
                        R.layout.option_price_layout});
        // Views found only by id, with no binding expression, go to slots 9 to 12 so the
        // constructor can pass them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.orange.myorange.ocd.R.id.tv_detail, 9);
        sViewsWithIds.put(R.id.tv_option_price_title, 10);
        sViewsWithIds.put(R.id.iv_payment_divider, 11);
        sViewsWithIds.put(R.id.tv_payment_title, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView01;
    @Nullable
    private final ToolbarBinding mboundView0;
    @NonNull
    private final MenuLayout mboundView3;

    public OptionSubscriptionBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed up is the number of observed slots and matches cases 0 to 4 in onFieldChange.
     * The toolbar is bound only if slot 6 was found. setContainedBinding makes this binding the
     * container of each child, so their rebind requests go through it. invalidateAll at the end
     * schedules the first full bind.
     */
    private OptionSubscriptionBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 5
                , (android.widget.Button) bindings[4]
                , (android.widget.ImageView) bindings[11]
                , (com.orange.omnis.ui.component.LoadingLayout) bindings[5]
                , (app.consumption.databinding.OptionValueLayoutBinding) bindings[7]
                , (app.consumption.databinding.OptionPriceLayoutBinding) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
        );
        this.btSubscribe.setTag(null);
        this.lLoading.setTag(null);
        setContainedBinding(this.lOptionValue);
        setContainedBinding(this.lPrice);
        this.lSubscriptionNotstarted.setTag(null);
        this.mboundView0 = bindings[6] != null ? ToolbarBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView3 = (com.orange.omnis.ui.component.MenuLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvName.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets only 0x80, the full-refresh bit, which every mask in executeBindings contains, so the
     * next pass rewrites all views including the constant loading message. Other bits: 0x1 option,
     * 0x2 state, 0x4 price child, 0x8 msisdn, 0x10 value child, 0x20 formatter, 0x40 view model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        lOptionValue.invalidateAll();
        lPrice.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has dirty bits or either child still has pending work; the lock
     * guards only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lOptionValue.hasPendingBindings()) {
            return true;
        }
        if (lPrice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The two ids select the formatter and view model setters; any other id returns false, so the
     * caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setQuantityFormatter((QuantityFormatter) variable);
        }
        else if (66 == variableId) {
            setViewModel((SubscriptionActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 feeds only the option mask 0xe1, so a formatter change alone recomputes the button
     * text but not the option name. Example: with dirty bits 0x20 the 0xc1 test fails, and tvName
     * is left as it is.
     */
    @Override
    public void setQuantityFormatter(@Nullable QuantityFormatter QuantityFormatter) {
        this.mQuantityFormatter = QuantityFormatter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in every mask, so swapping the view model re-reads all three LiveData values and
     * rebinds every view that depends on them.
     */
    @Override
    public void setViewModel(@Nullable SubscriptionActionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lOptionValue.setLifecycleOwner(lifecycleOwner);
        lPrice.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the registration slot: 0 is the selected option, 1 the subscription state
     * and 3 the msisdn, all from updateLiveDataRegistration. Slots 2 and 4 are the price and value
     * child bindings. Each handler sets its own bit for fieldId 0 and returns true, which makes
     * ViewDataBinding request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOption((androidx.lifecycle.LiveData<com.orange.omnis.universe.care.domain.Option>) object, fieldId);
            case 1 :
                return onChangeViewModelState((androidx.lifecycle.LiveData<app.ui.base.TaskState>) object, fieldId);
            case 2 :
                return onChangeLPrice((app.consumption.databinding.OptionPriceLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModelMsisdn((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLOptionValue((app.consumption.databinding.OptionValueLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOption(androidx.lifecycle.LiveData<com.orange.omnis.universe.care.domain.Option> ViewModelOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.LiveData<app.ui.base.TaskState> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLPrice(app.consumption.databinding.OptionPriceLayoutBinding LPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMsisdn(androidx.lifecycle.LiveData<java.lang.String> ViewModelMsisdn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLOptionValue(app.consumption.databinding.OptionValueLayoutBinding LOptionValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing mDirtyFlags under the lock means changes that arrive while views are
     * being updated set fresh bits for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuantityFormatter quantityFormatter = mQuantityFormatter;
        SubscriptionActionViewModel viewModel = mViewModel;
        // Bits 0x80, 0x40, 0x20 and 0x1: a full refresh, a new view model, a new formatter or a
        // changed selected option all require the option to be re-read.
        long optionDirtyFlags = dirtyFlags & 0xe1L;
        String viewModelOptionName;
        boolean lLoadingVisible;
        boolean btSubscribeVisible;
        Option viewModelOptionValue;
        String viewModelMsisdnValue;
        // 0xeb covers every bit read below; bits 0x4 and 0x10 alone, which are child binding
        // changes, skip this block because the children execute their own bindings at the end.
        if ((dirtyFlags & 0xebL) != 0) {
            if (optionDirtyFlags != 0) {
                // read viewModel.selectedOption
                LiveData<Option> viewModelOption = (viewModel != null) ? viewModel.getSelectedOption() : null;
                // Re-registers slot 0 on the LiveData now returned, dropping any observer on a
                // previous one; with a null view model the slot is just cleared, and the option
                // value falls back to null.
                updateLiveDataRegistration(0, viewModelOption);
                viewModelOptionValue = (viewModelOption != null) ? viewModelOption.getValue() : null;
                if ((dirtyFlags & 0xc1L) != 0 && viewModelOptionValue != null) {
                    // read viewModel.selectedOption.getValue().name
                    viewModelOptionName = viewModelOptionValue.getName();
                } else {
                    viewModelOptionName = null;
                }
            } else {
                viewModelOptionValue = null;
                viewModelOptionName = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.subscriptionState
                LiveData<TaskState> viewModelState = (viewModel != null) ? viewModel.getSubscriptionState() : null;
                updateLiveDataRegistration(1, viewModelState);
                TaskState viewModelStateValue = (viewModelState != null) ? viewModelState.getValue() : null;
                // Only ON_GOING hides the button and shows the loading layout; any other state,
                // including a null value before the first emission, shows the button.
                btSubscribeVisible = viewModelStateValue != TaskState.ON_GOING;
                lLoadingVisible = viewModelStateValue == TaskState.ON_GOING;
            } else {
                lLoadingVisible = false;
                btSubscribeVisible = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.msisdn
                LiveData<String> viewModelMsisdn = (viewModel != null) ? viewModel.getMsisdn() : null;
                updateLiveDataRegistration(3, viewModelMsisdn);
                viewModelMsisdnValue = (viewModelMsisdn != null) ? viewModelMsisdn.getValue() : null;
            } else {
                viewModelMsisdnValue = null;
            }
        } else {
            lLoadingVisible = false;
            viewModelMsisdnValue = null;
            viewModelOptionName = null;
            btSubscribeVisible = false;
            viewModelOptionValue = null;
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewVisibilityKt.setVisible(this.btSubscribe, btSubscribeVisible);
            ViewVisibilityKt.setVisible(this.lLoading, lLoadingVisible);
        }
        if (optionDirtyFlags != 0) {
            Button btSubscribe = this.btSubscribe;
            // With no selected option the button keeps whatever text it already had.
            if (viewModelOptionValue != null) {
                // a priced option shows its price in the button, otherwise a plain confirmation
                if (viewModelOptionValue.getPrice() != null && !viewModelOptionValue.isFree()) {
                    TextViewQuantityKt.setQuantityText(btSubscribe, viewModelOptionValue.getPrice(), quantityFormatter, Boolean.TRUE,
                            btSubscribe.getResources().getString(R.string.consumption_option_subscription_btn));
                } else {
                    btSubscribe.setText(btSubscribe.getResources().getString(R.string.confirm));
                }
            }
        }
        // The loading message is a fixed string, so it is set only on a full refresh, which the
        // constructor triggers once.
        if ((dirtyFlags & 0x80L) != 0) {
            LoadingLayout lLoading = this.lLoading;
            lLoading.setLoadingMessage(lLoading.getResources()
                    .getString(R.string.consumption_option_subscription_in_progress));
        }
        // Both children receive the same option object and apply it in their own executeBindings,
        // which runs just below through executeBindingsOn.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.lOptionValue.setOption(viewModelOptionValue);
            this.lPrice.setOption(viewModelOptionValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelOptionName);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.mboundView3.setMenuInfo(viewModelMsisdnValue);
        }
        // The children run after this binding has handed them the option, so they render the value
        // set in this same pass.
        executeBindingsOn(lOptionValue);
        executeBindingsOn(lPrice);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

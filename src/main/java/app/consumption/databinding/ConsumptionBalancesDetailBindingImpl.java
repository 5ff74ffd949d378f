/*
 * Keeps the balances detail screen in step with a DashboardViewModel. Six LiveData fields of the
 * view model are observed through numbered slots, and each change sets one bit in mDirtyFlags.
 * Setters and invalidateAll also set bits and request a rebind. executeBindings then takes a
 * snapshot of the bits, reads only the LiveData values whose bits (or the view model and
 * invalidate bits) are set, and pushes them into the gauge, balance, menu, error and toolbar
 * views. The included toolbar binding gets the same lifecycle owner, is invalidated along with
 * this binding and is executed at the end of every pass.
 */
package app.consumption.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ApiError;
import app.care.dashboard.balances.DashboardViewModel;
import app.ui.bind.BalanceGaugeBinderKt;
import app.ui.binding.ViewVisibilityKt;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.BalanceValueLayout;
import com.orange.omnis.ui.component.BrandedSwipeRefreshLayout;
import com.orange.omnis.ui.component.ErrorLayout;
import com.orange.omnis.ui.component.MenuLayout;
import com.orange.omnis.ui.component.gauge.HorizontalGauge;
import com.orange.omnis.universe.care.domain.Balance;
import com.orange.omnis.universe.care.domain.ConsumptionPlan;

import java.util.Date;

public class ConsumptionBalancesDetailBindingImpl extends ConsumptionBalancesDetailBinding {

    /**
     * Describes the one included layout: at the root (slot 0) the toolbar layout is inflated into
     * binding slot 7, out of 10 slots in all.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have no binding expressions but still need references; they are looked up by id
     * and stored at slots 8 and 9.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Child binding for the included toolbar at slot 7. It receives the last refresh date and must
     * be invalidated, given the lifecycle owner and executed along with this binding.
     */
    private final ConsumptionBalanceDetailToolbarBinding mboundView21;

    /**
     * Bits 0x1 to 0x20 mark the six LiveData slots (refresh date, negative flag, main balance,
     * plan, gauge flag, error), 0x40 a new view model and 0x80 a full invalidation. The initial -1
     * is replaced by 0x80 when the constructor calls invalidateAll. Every read and write takes the
     * lock on this.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"consumption_balance_detail_toolbar_component"}, new int[]{7},
                new int[]{R.layout.consumption_balance_detail_toolbar_component});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_balances, 8);
        sViewsWithIds.put(R.id.rv_balances, 9);
    }

    public ConsumptionBalancesDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 10-slot array using the view tags, the
        // include table and the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ConsumptionBalancesDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots used by updateLiveDataRegistration and
        // onFieldChange. Slots 0 to 6 hold tagged views, 7 holds the toolbar binding, and 8 and 9
        // hold the id-only views.
        super(bindingComponent, root, 6
                , (HorizontalGauge) bindings[6]
                , (LinearLayout) bindings[0]
                , (ErrorLayout) bindings[1]
                , (BalanceValueLayout) bindings[4]
                , (MenuLayout) bindings[2]
                , (RecyclerView) bindings[9]
                , (BrandedSwipeRefreshLayout) bindings[8]
                , (NestedScrollView) bindings[3]
                , (TextView) bindings[5]
        );
        // The tags used to find views during mapping are cleared, so the views carry no leftover
        // binding tag.
        this.horizontalMainGauge.setTag(null);
        this.lConsumptionBalancesDetail.setTag(null);
        this.lError.setTag(null);
        this.lMainBalanceValue.setTag(null);
        this.lMenuPlanDetail.setTag(null);
        this.mboundView21 = (ConsumptionBalanceDetailToolbarBinding) bindings[7];
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.mboundView21);
        this.svBalances.setTag(null);
        this.tvMainBalanceName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x80 is set, but it is part of every mask in executeBindings, so each section
            // runs on the next pass.
            mDirtyFlags = 0x80L;
        }
        // The toolbar is invalidated too, because its dirty state is kept apart from this
        // binding's.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the toolbar also counts, since executeBindings always runs it.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 66 is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (66 == variableId) {
            setViewModel((DashboardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 is in every mask, so a new view model makes all six LiveData fields be read
            // and registered again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar needs the same owner so that any LiveData it observes follows the same
        // lifecycle.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // the six cases must keep that numbering. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLastRefreshDate((LiveData<Date>) object, fieldId);
            case 1:
                return onChangeViewModelIsMainBalanceNegative((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelMainBalance((LiveData<Balance>) object, fieldId);
            case 3:
                return onChangeViewModelConsumptionPlan((LiveData<ConsumptionPlan>) object, fieldId);
            case 4:
                return onChangeViewModelShouldDisplayMainBalanceGauge((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelError((LiveData<ApiError>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLastRefreshDate(LiveData<Date> ViewModelLastRefreshDate, int fieldId) {
        // Only fieldId 0 marks the slot dirty, and returning true asks for a rebind. The five
        // handlers below follow the same pattern with bits 0x2 to 0x20.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsMainBalanceNegative(LiveData<Boolean> ViewModelIsMainBalanceNegative, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMainBalance(LiveData<Balance> ViewModelMainBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConsumptionPlan(LiveData<ConsumptionPlan> ViewModelConsumptionPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShouldDisplayMainBalanceGauge(LiveData<Boolean> ViewModelShouldDisplayMainBalanceGauge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelError(LiveData<ApiError> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets new bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Date viewModelLastRefreshDateGet = null;
        boolean viewModelIsMainBalanceNegative = false;
        int lMainBalanceValueAndroidColorTextDefaultLMainBalanceValueAndroidColorFunctionalRed = 0;
        float RvBalancesAndroidDimenSpacingNoRvBalancesAndroidDimenSpacingS = 0;
        boolean viewModelMainBalanceIsUnlimited = false;
        String viewModelMainBalanceName = null;
        boolean viewModelMainBalanceBoolean0False = false;
        Balance viewModelMainBalanceGet = null;
        String viewModelConsumptionPlanMsisdn = null;
        String viewModelConsumptionPlanName = null;
        ConsumptionPlan viewModelConsumptionPlanGet = null;
        // With a null view model every LiveData reference stays null and the registrations are
        // dropped. The views then receive the defaults declared above: null, false and 0.
        DashboardViewModel viewModel = mViewModel;
        Boolean viewModelShouldDisplayMainBalanceGauge = false;
        ApiError viewModelErrorGet = null;
        Boolean viewModelShouldDisplayMainBalanceGaugeSafeUnbox = false;
        Boolean viewModelIsMainBalanceNegativeSafeUnbox = false;
        int viewModelErrorKey = 0;
        boolean viewModelErrorBoolean0False = false;

        // 0xff is the union of all eight bits. Each inner block tests its own field bit together
        // with 0xc0 (0x40 for the view model, 0x80 for invalidate).
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: after setViewModel the flags are 0x40, and 0x40 & 0xc1 is non-zero, so this
            // block runs. After only an error change (0x20) the result is 0 and the block is
            // skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                // read viewModel.lastRefreshDate.get()
                LiveData<Date> ViewModelLastRefreshDate = null;
                if (viewModel != null) {
                    // read viewModel.lastRefreshDate
                    ViewModelLastRefreshDate = viewModel.getLastRefreshDate();
                }
                // Registering again each time the block runs moves the observer to the LiveData of
                // the current view model. Registering null removes the earlier observer for slot
                // 0.
                updateLiveDataRegistration(0, ViewModelLastRefreshDate);


                if (ViewModelLastRefreshDate != null) {
                    // read viewModel.lastRefreshDate.get()
                    viewModelLastRefreshDateGet = ViewModelLastRefreshDate.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                // read viewModel.isMainBalanceNegative.get()
                LiveData<Boolean> ViewModelIsMainBalanceNegative = null;
                if (viewModel != null) {
                    // read viewModel.isMainBalanceNegative
                    ViewModelIsMainBalanceNegative = viewModel.isMainBalanceNegative;
                }
                updateLiveDataRegistration(1, ViewModelIsMainBalanceNegative);


                if (ViewModelIsMainBalanceNegative != null) {
                    // read viewModel.isMainBalanceNegative.get()
                    viewModelIsMainBalanceNegativeSafeUnbox = ViewModelIsMainBalanceNegative.getValue();
                }
                // getValue may return null before the LiveData holds a value, and TRUE.equals
                // turns null into false.
                viewModelIsMainBalanceNegative = Boolean.TRUE.equals(
                    viewModelIsMainBalanceNegativeSafeUnbox);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelIsMainBalanceNegative) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.isMainBalanceNegative.get() ? @color/functional_red : @color/text_default
                if (viewModelIsMainBalanceNegative) {
                    // Red text for a negative main balance, the default text color otherwise. It
                    // is applied further down under the same 0xc2 mask.
                    lMainBalanceValueAndroidColorTextDefaultLMainBalanceValueAndroidColorFunctionalRed = getColorFromResource(this.lMainBalanceValue, R.color.functional_red);
                } else {
                    lMainBalanceValueAndroidColorTextDefaultLMainBalanceValueAndroidColorFunctionalRed = getColorFromResource(this.lMainBalanceValue, R.color.text_default);

                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                // read viewModel.mainBalance.get()
                LiveData<Balance> ViewModelMainBalance = null;
                if (viewModel != null) {
                    // read viewModel.mainBalance
                    ViewModelMainBalance = viewModel.getMainBalance();
                }
                updateLiveDataRegistration(2, ViewModelMainBalance);


                if (ViewModelMainBalance != null) {
                    // read viewModel.mainBalance.get()
                    viewModelMainBalanceGet = ViewModelMainBalance.getValue();
                }

                // With no balance, unlimited stays false and the name stays null.
                if (viewModelMainBalanceGet != null) {
                    // read viewModel.mainBalance.get().unlimited
                    viewModelMainBalanceIsUnlimited = viewModelMainBalanceGet.getUnlimited();
                    // read viewModel.mainBalance.get().name
                    viewModelMainBalanceName = viewModelMainBalanceGet.getName();
                }

                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModelMainBalanceGet != null) {
                        // read viewModel.mainBalance.get() != null
                        viewModelMainBalanceBoolean0False = (viewModelMainBalanceGet != null) ? true : false;
                        dirtyFlags |= 2048;
                    }
                    else {
                        viewModelMainBalanceBoolean0False = (viewModelMainBalanceGet != null) ? true : false;
                        dirtyFlags |= 1024;
                    }
                }

                // read viewModel.mainBalance.get() != null ? @dimen/spacing_s : @dimen/spacing_no
                RvBalancesAndroidDimenSpacingNoRvBalancesAndroidDimenSpacingS = this.svBalances.getResources().getDimension(
                    viewModelMainBalanceBoolean0False ? R.dimen.spacing_s : R.dimen.spacing_no);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                // read viewModel.consumptionPlan.get()
                LiveData<ConsumptionPlan> ViewModelConsumptionPlan = null;
                if (viewModel != null) {
                    // read viewModel.consumptionPlan
                    ViewModelConsumptionPlan = viewModel.getConsumptionPlan();
                }
                updateLiveDataRegistration(3, ViewModelConsumptionPlan);


                if (ViewModelConsumptionPlan != null) {
                    // read viewModel.consumptionPlan.get()
                    viewModelConsumptionPlanGet = ViewModelConsumptionPlan.getValue();
                }

                // With no plan, the menu receives null for both its name and its info.
                if (viewModelConsumptionPlanGet != null) {
                    // read viewModel.consumptionPlan.get().msisdn
                    viewModelConsumptionPlanMsisdn = viewModelConsumptionPlanGet.getMsisdn();
                    // read viewModel.consumptionPlan.get().name
                    viewModelConsumptionPlanName = viewModelConsumptionPlanGet.getName();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                // read viewModel.shouldDisplayMainBalanceGauge.get()
                LiveData<Boolean> ViewModelShouldDisplayMainBalanceGauge = null;
                if (viewModel != null) {
                    // read viewModel.shouldDisplayMainBalanceGauge
                    ViewModelShouldDisplayMainBalanceGauge = viewModel.shouldDisplayMainBalanceGauge;
                }
                updateLiveDataRegistration(4, ViewModelShouldDisplayMainBalanceGauge);


                if (ViewModelShouldDisplayMainBalanceGauge != null) {
                    // read viewModel.shouldDisplayMainBalanceGauge.get()
                    viewModelShouldDisplayMainBalanceGaugeSafeUnbox = ViewModelShouldDisplayMainBalanceGauge.getValue();
                }
                // Both null and false hide the gauge.
                viewModelShouldDisplayMainBalanceGauge = Boolean.TRUE.equals(
                    viewModelShouldDisplayMainBalanceGaugeSafeUnbox);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                // read viewModel.error.get()
                LiveData<ApiError> ViewModelError = null;
                if (viewModel != null) {
                    // read viewModel.error
                    ViewModelError = viewModel.getError();
                }
                updateLiveDataRegistration(5, ViewModelError);


                if (ViewModelError != null) {
                    // read viewModel.error.get()
                    viewModelErrorGet = ViewModelError.getValue();
                }

                // Without an error the key stays 0, and the error layout is hidden below.
                if (viewModelErrorGet != null) {
                    // read viewModel.error.get().key
                    viewModelErrorKey = viewModelErrorGet.getKey();
                }

                if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModelErrorGet != null) {
                        // read viewModel.error.get() != null
                        viewModelErrorBoolean0False = (viewModelErrorGet != null) ? true : false;
                    }
                    else {
                        viewModelErrorBoolean0False = (viewModelErrorGet != null) ? true : false;
                    }
                }
            }
        }
        // All the main-balance views update together. A null balance is passed to the gauge
        // binders as it is, the unlimited flag resets to false, and the value and name views are
        // hidden.
        if ((dirtyFlags & 0xc4L) != 0) {

            BalanceGaugeBinderKt.bindGaugePercent(this.horizontalMainGauge, viewModelMainBalanceGet);
            BalanceGaugeBinderKt.bindGaugeColor(this.horizontalMainGauge, viewModelMainBalanceGet);

            this.horizontalMainGauge.setGaugeUnlimited(viewModelMainBalanceIsUnlimited);

            BalanceGaugeBinderKt.bindBalanceValue(this.lMainBalanceValue, viewModelMainBalanceGet);


            ViewVisibilityKt.setVisible(this.lMainBalanceValue, viewModelMainBalanceBoolean0False);

            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.svBalances, RvBalancesAndroidDimenSpacingNoRvBalancesAndroidDimenSpacingS);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainBalanceName, viewModelMainBalanceName);

            ViewVisibilityKt.setVisible(this.tvMainBalanceName, viewModelMainBalanceBoolean0False);

        }

        if ((dirtyFlags & 0xd0L) != 0) {
            // Gauge visibility comes only from shouldDisplayMainBalanceGauge, not from whether a
            // main balance exists.
            ViewVisibilityKt.setVisible(this.horizontalMainGauge, viewModelShouldDisplayMainBalanceGauge);
        }

        if ((dirtyFlags & 0xe0L) != 0) {
            this.lError.setErrorKey(viewModelErrorKey);
            ViewVisibilityKt.setVisible(this.lError, viewModelErrorBoolean0False);
        }

        if ((dirtyFlags & 0xc2L) != 0) {
            // The color was chosen from isMainBalanceNegative in the read phase above.
            this.lMainBalanceValue.setBalanceValueTextColor(lMainBalanceValueAndroidColorTextDefaultLMainBalanceValueAndroidColorFunctionalRed);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The menu title shows the msisdn and its secondary text shows the plan name.
            this.lMenuPlanDetail.setMenuName(viewModelConsumptionPlanMsisdn);
            this.lMenuPlanDetail.setMenuInfo(viewModelConsumptionPlanName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The refresh date is the only value handed to the toolbar binding.
            this.mboundView21.setBalancesDate(viewModelLastRefreshDateGet);
        }
        // Runs the toolbar's pending bindings on every pass, even when none of this binding's bits
        // were set.
        ViewDataBinding.executeBindingsOn(mboundView21);
    }
}

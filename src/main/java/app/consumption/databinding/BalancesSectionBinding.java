/*
 * Binds a DashboardViewModel's LiveData to the main balances section: main balance name, value,
 * color and gauge, the list's top margin, a divider, two buttons and the no-active-balance image
 * and text. Seven LiveData are registered as local fields 0 to 6 while executeBindings reads them;
 * when one emits, onFieldChange maps its id to a dirty bit and another pass is scheduled.
 * executeBindings takes and clears the flags under the lock, derives values per group whose mask
 * matches, then applies them with the same masks. A new view model sets bit 0x80, present in every
 * mask, so all LiveData are read and re-registered.
 */
package app.consumption.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bind.BalanceGaugeBinderKt;
import app.care.dashboard.balances.DashboardViewModel;
import app.ui.binding.ViewVisibilityKt;
import androidx.databinding.DataBindingComponent;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.BalanceValueLayout;
import com.orange.omnis.ui.component.gauge.HorizontalGauge;
import com.orange.omnis.universe.care.domain.Balance;

import java.util.List;

public class BalancesSectionBinding extends ConsumptionMainBalancesMobileComponentBinding {

    /**
     * The layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The bottom barrier has no binding tag, so it is found by id and stored at index 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Bits 0x1-0x40 track the view model's LiveData fields, 0x80 the view model, 0x100 a full rebind.
    private long mDirtyFlags = -1L;

    /**
     * Root ConstraintLayout at index 0; its tag is cleared in the constructor.
     */
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.barrier_bottom_balances, 10);
    }

    public BalancesSectionBinding(DataBindingComponent bindingComponent, View view) {
        // Eleven slots, indices as the private constructor reads them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // 0x100 is in every mask of executeBindings, so one pass rebinds every view.
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }

        requestRebind();
    }

    /**
     * Field 0, the featured balances list, sets bit 1. Only field id 0, the whole-value change a
     * LiveData reports, is handled; returning true asks for a rebind.
     */
    private boolean onChangeViewModelDashboardBalances(androidx.lifecycle.MediatorLiveData<List<Balance>> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Field 2, the options button flag, sets bit 4.
     */
    private boolean onChangeViewModelDisplayOptionsButton(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Field 4, registered from getCanShowFeaturedBalances, sets bit 0x10.
     */
    private boolean onChangeViewModelHasBalancesDisplayedOnDashboard(androidx.lifecycle.MediatorLiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Field 6, registered from getCanShowStandardBalances, sets bit 0x40.
     */
    private boolean onChangeViewModelHasBalancesDisplayedOnDetail(androidx.lifecycle.MediatorLiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Field 3 sets bit 8, which drives the value color.
     */
    private boolean onChangeViewModelIsMainBalanceNegative(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Field 1 sets bit 2; through mask 0x183 this also reruns the divider logic.
     */
    private boolean onChangeViewModelMainBalance(LiveData<Balance> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Field 5 sets bit 0x20, used only for the main gauge's visibility.
     */
    private boolean onChangeViewModelShouldDisplayMainBalanceGauge(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so emissions during the pass set bits for a later
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DashboardViewModel dashboardViewModel = this.mViewModel;
        // Stays 0 unless the main balance group computes it; it is applied only under the same
        // mask 0x182.
        float balancesMargin = 0.0F;
        Balance balance;
        boolean isUnlimited;
        String mainBalanceName;
        boolean hasMainBalance;
        boolean displayOptionsButton;
        boolean showNoActiveBalance;
        boolean displayMainGauge;
        boolean hasBalancesOnDetail;
        String noActiveBalanceText;
        int mainBalanceValueColor;
        // 0x1ff is any input bit or a full rebind; with none set the locals keep their defaults
        // and no view block runs.
        if ((0x1ffL & dirtyFlags) != 0L) {
            // 0x183 covers the featured list, the main balance, a new view model and a full
            // rebind; the list's bit is here because the divider needs hasMainBalance.
            long mainBalanceDirty = dirtyFlags & 0x183L;
            if (mainBalanceDirty != 0L) {
                LiveData<Balance> mainBalance;
                if (dashboardViewModel != null) {
                    mainBalance = dashboardViewModel.getMainBalance();
                } else {
                    mainBalance = null;
                }
                // Points observer slot 1 at the current model's LiveData, or clears it when there
                // is none, so later emissions come back as field 1.
                updateLiveDataRegistration(1, mainBalance);
                if (mainBalance != null) {
                    balance = mainBalance.getValue();
                } else {
                    balance = null;
                }
                // Name and unlimited state are skipped when only the list changed, as their views
                // update only under 0x182.
                if ((dirtyFlags & 0x182L) != 0L && balance != null) {
                    isUnlimited = balance.getUnlimited();
                    mainBalanceName = balance.getName();
                } else {
                    isUnlimited = false;
                    mainBalanceName = null;
                }
                if (balance != null) {
                    hasMainBalance = true;
                } else {
                    hasMainBalance = false;
                }
                if (mainBalanceDirty != 0L) {
                    if (hasMainBalance) {
                        // Bit 0x400 is set only when a main balance exists; it alone makes the
                        // featured list be read below.
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x182L) != 0L) {
                    dirtyFlags |= hasMainBalance ? 4096L : 2048L;
                }
                if ((dirtyFlags & 0x182L) != 0L) {
                    Resources resources;
                    int dimenId;
                    if (hasMainBalance) {
                        resources = rvBalances.getResources();
                        dimenId = R.dimen.spacing_xs;
                    } else {
                        resources = rvBalances.getResources();
                        dimenId = R.dimen.spacing_no;
                    }
                    // The list's top margin is spacing_xs below a main balance and spacing_no
                    // without one.
                    balancesMargin = resources.getDimension(dimenId);
                }
            } else {
                balance = null;
                isUnlimited = false;
                mainBalanceName = null;
                hasMainBalance = false;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                LiveData<Boolean> displayOptionsButtonData;
                if (dashboardViewModel != null) {
                    displayOptionsButtonData = dashboardViewModel.getDisplayOptionsButton();
                } else {
                    displayOptionsButtonData = null;
                }
                updateLiveDataRegistration(2, displayOptionsButtonData);
                // A null LiveData or value unboxes to false, hiding the button.
                displayOptionsButton = ViewDataBinding.safeUnbox(displayOptionsButtonData != null ? displayOptionsButtonData.getValue() : null);
            } else {
                displayOptionsButton = false;
            }
            long negativeDirty = dirtyFlags & 0x188L;
            if (negativeDirty != 0L) {
                LiveData<Boolean> isMainBalanceNegative;
                if (dashboardViewModel != null) {
                    isMainBalanceNegative = dashboardViewModel.isMainBalanceNegative;
                } else {
                    isMainBalanceNegative = null;
                }
                updateLiveDataRegistration(3, isMainBalanceNegative);
                boolean isNegative = ViewDataBinding.safeUnbox(isMainBalanceNegative != null ? isMainBalanceNegative.getValue() : null);
                if (negativeDirty != 0L) {
                    dirtyFlags |= isNegative ? 16384L : 8192L;
                }
                // The main value turns functional_red when the negative flag is true, text_default
                // otherwise, including when it is null.
                mainBalanceValueColor = ViewDataBinding.getColorFromResource(lMainBalanceValue,
                        isNegative ? R.color.functional_red : R.color.text_default);
            } else {
                mainBalanceValueColor = 0;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                LiveData<Boolean> hasBalancesDisplayedOnDashboard;
                if (dashboardViewModel != null) {
                    hasBalancesDisplayedOnDashboard = dashboardViewModel.getCanShowFeaturedBalances();
                } else {
                    hasBalancesDisplayedOnDashboard = null;
                }
                updateLiveDataRegistration(4, hasBalancesDisplayedOnDashboard);
                // The no-active-balance views show when the featured flag is false or null.
                // Example: a null value unboxes to false, its negation is true, so the image and
                // text appear.
                showNoActiveBalance = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(hasBalancesDisplayedOnDashboard != null
                        ? hasBalancesDisplayedOnDashboard.getValue() : null)));
            } else {
                showNoActiveBalance = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData<Boolean> shouldDisplayMainBalanceGauge;
                if (dashboardViewModel != null) {
                    shouldDisplayMainBalanceGauge = dashboardViewModel.shouldDisplayMainBalanceGauge;
                } else {
                    shouldDisplayMainBalanceGauge = null;
                }
                updateLiveDataRegistration(5, shouldDisplayMainBalanceGauge);
                displayMainGauge = ViewDataBinding.safeUnbox(shouldDisplayMainBalanceGauge != null ? shouldDisplayMainBalanceGauge.getValue() : null);
            } else {
                displayMainGauge = false;
            }
            long detailDirty = dirtyFlags & 0x1c0L;
            if (detailDirty != 0L) {
                LiveData<Boolean> hasBalancesDisplayedOnDetail;
                if (dashboardViewModel != null) {
                    hasBalancesDisplayedOnDetail = dashboardViewModel.getCanShowStandardBalances();
                } else {
                    hasBalancesDisplayedOnDetail = null;
                }
                updateLiveDataRegistration(6, hasBalancesDisplayedOnDetail);
                hasBalancesOnDetail = ViewDataBinding.safeUnbox(hasBalancesDisplayedOnDetail != null ? hasBalancesDisplayedOnDetail.getValue() : null);
                if (detailDirty != 0L) {
                    dirtyFlags |= hasBalancesOnDetail ? 65536L : 32768L;
                }
                Resources resources;
                int stringId;
                // With standard balances the message says no featured balance and the details
                // button shows; without them it says no active balance and the button is hidden.
                if (hasBalancesOnDetail) {
                    resources = tvNoActiveBalance.getResources();
                    stringId = R.string.consumption_no_featured_balance;
                } else {
                    resources = tvNoActiveBalance.getResources();
                    stringId = R.string.consumption_no_active_balance;
                }
                noActiveBalanceText = resources.getString(stringId);
            } else {
                hasBalancesOnDetail = false;
                noActiveBalanceText = null;
            }
        } else {
            hasBalancesOnDetail = false;
            noActiveBalanceText = null;
            balance = null;
            isUnlimited = false;
            mainBalanceValueColor = 0;
            mainBalanceName = null;
            hasMainBalance = false;
            showNoActiveBalance = false;
            displayMainGauge = false;
            displayOptionsButton = false;
            balancesMargin = 0.0F;
        }
        boolean showDivider;
        boolean hasDashboardBalances;
        // The featured list is read and observed only on passes where a main balance was found.
        if ((dirtyFlags & 0x400L) != 0L) {
            LiveData<List<Balance>> dashboardBalances;
            if (dashboardViewModel != null) {
                dashboardBalances = dashboardViewModel.getFeaturedBalances();
            } else {
                dashboardBalances = null;
            }
            showDivider = false;
            updateLiveDataRegistration(0, dashboardBalances);
            List<Balance> balanceList;
            if (dashboardBalances != null) {
                balanceList = dashboardBalances.getValue();
            } else {
                balanceList = null;
            }
            // A null list counts as size 0.
            if ((balanceList != null ? balanceList.size() : 0) > 0) {
                hasDashboardBalances = true;
            } else {
                hasDashboardBalances = false;
            }
        } else {
            showDivider = false;
            hasDashboardBalances = false;
        }
        long dividerDirty = dirtyFlags & 0x183L;
        // The divider shows only when a main balance exists and the featured list is non-empty.
        // Example: a main balance with a list of two gives visible; no main balance gives hidden
        // whatever the list holds.
        if (dividerDirty != 0L && hasMainBalance) {
            showDivider = hasDashboardBalances;
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            ViewVisibilityKt.setVisible(this.btnAddOption, displayOptionsButton);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            ViewVisibilityKt.setVisible(this.btnBalanceDetails, hasBalancesOnDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoActiveBalance, noActiveBalanceText);
        }
        if (dividerDirty != 0L) {
            ViewVisibilityKt.setVisible(this.divider, showDivider);
        }
        // Name and value are hidden together when there is no main balance; the gauge's visibility
        // comes instead from shouldDisplayMainBalanceGauge below.
        if ((0x182L & dirtyFlags) != 0L) {
            BalanceGaugeBinderKt.bindGaugePercent(this.horizontalMainGauge, balance);
            BalanceGaugeBinderKt.bindGaugeColor(this.horizontalMainGauge, balance);
            this.horizontalMainGauge.setGaugeUnlimited(isUnlimited);
            BalanceGaugeBinderKt.bindBalanceValue(this.lMainBalanceValue, balance);
            ViewVisibilityKt.setVisible(this.lMainBalanceValue, hasMainBalance);
            ViewVisibilityKt.setMarginTop(this.rvBalances, balancesMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainBalanceName, mainBalanceName);
            ViewVisibilityKt.setVisible(this.tvMainBalanceName, hasMainBalance);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            ViewVisibilityKt.setVisible(this.horizontalMainGauge, displayMainGauge);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            // Image and text share one visibility.
            ViewVisibilityKt.setVisible(this.ivNoActiveBalance, showNoActiveBalance);
            ViewVisibilityKt.setVisible(this.tvNoActiveBalance, showNoActiveBalance);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            // Only on 0x188 passes; a main-balance change alone keeps the previous color.
            this.lMainBalanceValue.setBalanceValueTextColor(mainBalanceValueColor);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots given to updateLiveDataRegistration: 0 list, 1 main
        // balance, 2 options button, 3 negative flag, 4 and 6 the two MediatorLiveData flags, 5
        // gauge flag.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDashboardBalances((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 1:
                return onChangeViewModelMainBalance((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelDisplayOptionsButton((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelIsMainBalanceNegative((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelHasBalancesDisplayedOnDashboard((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 5:
                return onChangeViewModelShouldDisplayMainBalanceGauge((LiveData) object, fieldId);
            case 6:
                return onChangeViewModelHasBalancesDisplayedOnDetail((androidx.lifecycle.MediatorLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean handled;
        if (66 == i) {
            setViewModel((DashboardViewModel) obj);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(DashboardViewModel dashboardViewModel) {
        this.mViewModel = dashboardViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    private BalancesSectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 7 passed to super reserves the seven LiveData observer slots; bindings indices
        // select the views, each cleared tag is the marker mapBindings used, and invalidateAll
        // queues the first full pass.
        super(bindingComponent, view, 7, (Barrier) bindings[10], (Button) bindings[9], (Button) bindings[8], (View) bindings[4],
                (HorizontalGauge) bindings[3], (ImageView) bindings[6], (BalanceValueLayout) bindings[1],
                (RecyclerView) bindings[5], (TextView) bindings[2], (TextView) bindings[7]);
        this.btnAddOption.setTag(null);
        this.btnBalanceDetails.setTag(null);
        this.divider.setTag(null);
        this.horizontalMainGauge.setTag(null);
        this.ivNoActiveBalance.setTag(null);
        this.lMainBalanceValue.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvBalances.setTag(null);
        this.tvMainBalanceName.setTag(null);
        this.tvNoActiveBalance.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}

/*
 * Pushes one Balance and a nullable showUnitTypeIcon flag onto a balance item's views: a
 * horizontal gauge, the value layout, the name and unlimited texts, two value-type labels and an
 * included unit-type-icon binding. Each setter records a dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock and recomputes only
 * the views whose inputs changed. The unit type is handed to the included binding, which is
 * executed at the end of every pass, so both refresh together; the constructor calls invalidateAll
 * so the first pass binds everything.
 */
package app.consumption.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.bind.BalanceGaugeBinderKt;
import app.care.consumption.deeplink.BalanceExtensionsKt;
import app.care.dashboard.balances.BalanceKind;
import app.care.plans.model.BalanceCategory;
import app.ui.base.UiContextKt;
import app.ui.binding.ViewVisibilityKt;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

import com.orange.myorange.ocd.R;
import com.orange.omnis.domain.DomainUnit;
import com.orange.omnis.ui.component.BalanceValueLayout;
import com.orange.omnis.ui.component.gauge.HorizontalGauge;
import com.orange.omnis.universe.care.domain.Balance;

public class BalanceItemBinding extends ConsumptionBalanceItemBinding {

    /**
     * Ten slots for the layout's views; slot 1 holds an included layout, registered in the static
     * block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);

    private static final SparseIntArray sViewsWithIds;

    // Bits: 1 = showUnitTypeIcon, 2 = balance, 4 = full rebind.
    private long mDirtyFlags = -1L;

    /**
     * Binding of the included unit-type-icon layout; it receives the unit type and shares this
     * binding's lifecycle owner and invalidation.
     */
    private final UnitTypeIconBinding mboundView1;

    static {
        // The unit_type_icon layout is included inside view 1, the FrameLayout later bound as
        // lUnitTypeIcon, and its binding lands in slot 8 of the bindings array.
        sIncludes.setIncludes(1, new String[]{"unit_type_icon"}, new int[]{8}, new int[]{R.layout.unit_type_icon});
        sViewsWithIds = new SparseIntArray();
        // The barrier carries no binding tag, so mapBindings locates it by its id and stores it in
        // slot 9.
        sViewsWithIds.put(R.id.barrier_top_value, 9);
    }

    public BalanceItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree and fills a ten-element array, indexed as the private
        // constructor reads it.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a setter running during this pass
        // leaves fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean bool = this.mShowUnitTypeIcon;
        Balance balance = this.mBalance;
        boolean safeUnbox;
        // Mask 5 is showUnitTypeIcon or a full rebind; safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 5L) != 0L) {
            safeUnbox = ViewDataBinding.safeUnbox(bool);
        } else {
            safeUnbox = false;
        }
        boolean isUnlimited;
        boolean optional;
        boolean hideGaugeForBalance;
        boolean isConsumed;
        DomainUnit.UnitType unitType;
        boolean showBalanceValue;
        if ((dirtyFlags & 7L) != 0L) {
            // Mask 6 covers a new balance or a full rebind; a change to showUnitTypeIcon alone
            // skips these balance reads.
            long balanceDirty = dirtyFlags & 6L;
            if (balanceDirty != 0L) {
                if (balance != null) {
                    isUnlimited = balance.getUnlimited();
                    optional = balance.isOption();
                    unitType = balance.getUnitType();
                } else {
                    isUnlimited = false;
                    optional = false;
                    unitType = null;
                }
                // Called even when balance is null; a false result hides the gauge.
                boolean hasConsumedAndRemaining = BalanceExtensionsKt.hasConsumedAndRemaining(balance);
                showBalanceValue = !isUnlimited;
                hideGaugeForBalance = !hasConsumedAndRemaining;
                if (balanceDirty != 0L) {
                    dirtyFlags |= hideGaugeForBalance ? 64L : 32L;
                }
            } else {
                isUnlimited = false;
                optional = false;
                unitType = null;
                hideGaugeForBalance = false;
                showBalanceValue = false;
            }
            // The consumed kind is worked out on every pass touching bits 1, 2 or 4, because the
            // value-type labels depend on both inputs.
            isConsumed = BalanceExtensionsKt.getBalanceType(balance) == BalanceKind.CONSUMED;
            if ((dirtyFlags & 7L) != 0L) {
                if (isConsumed) {
                    // Bit 0x100 marks the consumed case so showUnitTypeIcon is unboxed again
                    // below.
                    dirtyFlags = dirtyFlags | 0x10L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 8L | 0x80L;
                }
            }
        } else {
            showBalanceValue = false;
            isConsumed = false;
            unitType = null;
            isUnlimited = false;
            optional = false;
            hideGaugeForBalance = false;
        }
        boolean showValueTypeNearValue;
        // This second unbox matters when only the balance changed: mask 5 was clear, so safeUnbox
        // was still false. Example: flags 2 with a consumed balance become 0x112, and safeUnbox
        // takes the real icon flag.
        if ((dirtyFlags & 0x110L) != 0L) {
            safeUnbox = ViewDataBinding.safeUnbox(bool);
            if ((dirtyFlags & 0x100L) != 0L) {
                showValueTypeNearValue = !safeUnbox;
            } else {
                showValueTypeNearValue = false;
            }
        } else {
            showValueTypeNearValue = false;
        }
        long balanceDirty = dirtyFlags & 6L;
        // The gauge is hidden when the balance changed and it either lacks consumed and remaining
        // amounts or is unlimited.
        boolean hideGauge = balanceDirty != 0L ? hideGaugeForBalance ? true : isUnlimited : false;
        long valueTypeDirty = 7L & dirtyFlags;
        boolean showValueTypeNearUnitType;
        if (valueTypeDirty != 0L) {
            // For a consumed balance exactly one value-type label shows: next to the unit type
            // when the icon is shown, next to the value otherwise; any other kind shows neither.
            // Example: consumed with the icon flag true gives near-unit-type visible, near-value
            // hidden.
            showValueTypeNearUnitType = isConsumed ? safeUnbox : false;
            if (!isConsumed) {
                showValueTypeNearValue = false;
            }
        } else {
            showValueTypeNearValue = false;
            showValueTypeNearUnitType = false;
        }
        if (balanceDirty != 0L) {
            BalanceGaugeBinderKt.bindGaugePercent(this.horizontalGauge, balance);
            BalanceGaugeBinderKt.bindGaugeColor(this.horizontalGauge, balance);
            this.horizontalGauge.setGaugeUnlimited(isUnlimited);
            // Hidden when the balance lacks consumed and remaining amounts or is unlimited, as
            // INVISIBLE, so the gauge keeps its space in the layout.
            this.horizontalGauge.setVisibility(hideGauge ? View.INVISIBLE : View.VISIBLE);
            ConstraintLayout constraintLayout2 = this.lBalanceItem;
            Boolean isOption = optional;
            // Option balances get the square-corner background.
            if (Intrinsics.areEqual(isOption, Boolean.TRUE)) {
                Context context = constraintLayout2.getContext();
                constraintLayout2.setBackground(context.getDrawable(R.drawable.shape_square_corner_rect));
            }
            BalanceGaugeBinderKt.bindBalanceValue(this.lBalanceValue, balance);
            // The value layout and tvUnlimited are complementary: the value shows only for limited
            // balances, the unlimited text only for unlimited ones.
            ViewVisibilityKt.setVisible(this.lBalanceValue, showBalanceValue);
            // Stored in the included binding; it reaches the icon when that binding executes at
            // the end of this pass.
            this.mboundView1.setUnitType(unitType);
            TextView textView = this.tvBalanceName;
            String string;
            // A blank balance name falls back to the category name, then to the unit label.
            if (balance == null || (string = balance.getName()) == null || kotlin.text.StringsKt.isBlank(string)) {
                // A blank name counts as absent, so the category fallback applies.
                string = null;
            }
            if (string == null) {
                if (balance != null) {
                    BalanceCategory category = balance.getBalanceCategory();
                    if (category != null) {
                        string = category.name;
                    } else {
                        string = null;
                    }
                } else {
                    string = null;
                }
            }
            if (string == null) {
                if (balance != null) {
                    DomainUnit.UnitType balanceUnitType = balance.getUnitType();
                    if (balanceUnitType != null) {
                        Context context = textView.getContext();
                        string = BalanceExtensionsKt.getUnitLabel(balanceUnitType, context);
                    } else {
                        string = null;
                    }
                } else {
                    string = null;
                }
            }
            // When all three sources are missing the text is cleared rather than keeping an
            // earlier name.
            textView.setText(string == null ? "" : string);
            ViewVisibilityKt.setVisible(this.tvUnlimited, isUnlimited);
        }
        // Runs only on a full rebind, as it depends on the screen rather than the inputs: half of
        // the screen width left after three gaps of spacing_xs plus one pixel. Example: 1080 px
        // wide and 16 px spacing give (1080 - 51) / 2 = 514, rounded down by integer division.
        if ((4L & dirtyFlags) != 0L) {
            ConstraintLayout constraintLayout = this.lBalanceItem;
            Context context = constraintLayout.getContext();
            constraintLayout.setMinWidth((UiContextKt.getScreenWidth(context) - (3 * (constraintLayout.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_xs) + 1))) / 2);
        }
        if ((dirtyFlags & 5L) != 0L) {
            ViewVisibilityKt.setVisible(this.lUnitTypeIcon, safeUnbox);
        }
        if (valueTypeDirty != 0L) {
            ViewVisibilityKt.setVisible(this.tvBalanceValueTypeNearUnitType, showValueTypeNearUnitType);
            ViewVisibilityKt.setVisible(this.tvBalanceValueTypeNearValue, showValueTypeNearValue);
        }
        // Runs the included binding's own pending work, such as the unit type set above.
        ViewDataBinding.executeBindingsOn(this.mboundView1);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public void setBalance(Balance balance) {
        this.mBalance = balance;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setShowUnitTypeIcon(Boolean bool) {
        this.mShowUnitTypeIcon = bool;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (61 == i) {
            setShowUnitTypeIcon((Boolean) obj);
        } else if (4 != i) {
            return false;
        } else {
            setBalance((Balance) obj);
        }
        return true;
    }

    /**
     * Slot indices pick the views out of the mapped array; the 0 passed to super means no
     * observable fields are tracked, so onFieldChange has nothing to react to. Clearing each tag
     * drops the marker mapBindings used to find the view, and invalidateAll queues the first full
     * bind.
     */
    private BalanceItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Barrier) bindings[9], (HorizontalGauge) bindings[7], (ConstraintLayout) bindings[0],
                (BalanceValueLayout) bindings[3], (FrameLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[2],
                (TextView) bindings[4], (TextView) bindings[5]);
        this.horizontalGauge.setTag(null);
        this.lBalanceItem.setTag(null);
        this.lBalanceValue.setTag(null);
        this.lUnitTypeIcon.setTag(null);
        this.mboundView1 = (UnitTypeIconBinding) bindings[8];
        setContainedBinding(this.mboundView1);
        this.tvBalanceName.setTag(null);
        this.tvBalanceValueTypeNearUnitType.setTag(null);
        this.tvBalanceValueTypeNearValue.setTag(null);
        this.tvUnlimited.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

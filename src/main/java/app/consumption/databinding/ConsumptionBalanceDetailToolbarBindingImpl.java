/*
 * Turns the balances date into the visibility and text of the as-of label. setBalancesDate and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits under the object lock and, when either bit is set, pushes the date through the
 * visibility and date-formatting adapters. Only variable id 5 is accepted and no observable fields
 * are tracked, so changes reach the views only through the setter.
 */
package app.consumption.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public class ConsumptionBalanceDetailToolbarBindingImpl extends ConsumptionBalanceDetailToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_fake_toolbar is located by id, into binding slot 3; the other slots are filled
        // by mapBindings from the layout itself.
        sViewsWithIds.put(R.id.tv_fake_toolbar, 3);
    }
    // views
    @Nullable
    private final app.ui.binding2.ToolbarBinding mboundView0;

    /**
     * mapBindings returns a 4-slot array, read by the constructor as 0 the container, 1 the as-of
     * label, 2 the included toolbar and 3 the fake toolbar text.
     */
    public ConsumptionBalanceDetailToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConsumptionBalanceDetailToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.lBalanceDetailToolbar.setTag(null);
        // The included toolbar slot may be empty, in which case no ToolbarBinding is created and
        // mboundView0 stays null.
        this.mboundView0 = (bindings[2] != null) ? app.ui.binding2.ToolbarBinding.bind((View) bindings[2]) : null;
        this.tvBalanceAsOf.setTag(null);
        setRootTag(root);
        // Sets the dirty flags to 0x2, replacing the all-ones initial value, so the first
        // executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; assigning it instead of OR-ing drops a pending 0x1,
                // which is harmless because the 0x3 mask treats both bits alike.
                mDirtyFlags = 0x2L;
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
        // 5 is the balancesDate variable id; a non-Date value makes the cast throw
        // ClassCastException, and any other id changes nothing and returns false.
        if (5 == variableId) {
            setBalancesDate((java.util.Date) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBalancesDate(@Nullable java.util.Date BalancesDate) {
        // The field is written before the dirty bit is set, so a pass started by the rebind reads
        // the new date.
        this.mBalancesDate = BalancesDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observer slots exist and there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter call made during the pass sets a fresh bit
            // and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.util.Date balancesDate = mBalancesDate;
        boolean balancesDateNotNull = false;
        android.content.res.Resources tvBalanceAsOfResources = null;
        java.lang.String tvBalanceAsOfResourcesGetStringRConsumptionAsOf = null;
        java.lang.String tvBalanceAsOfResourcesGetStringRDateTimeFormat = null;

        // Either bit (0x1 date changed, 0x2 full refresh) recomputes everything; for example,
        // setBalancesDate(null) sets 0x1, balancesDateNotNull becomes false, and the label is
        // hidden.
        if ((dirtyFlags & 0x3L) != 0) {



                // read balancesDate != null
                balancesDateNotNull = (balancesDate) != (null);


                // read tvBalanceAsOf.getResources()
                tvBalanceAsOfResources = tvBalanceAsOf.getResources();
                // read tvBalanceAsOf.getResources().getString(R.string.consumption_as_of)
                tvBalanceAsOfResourcesGetStringRConsumptionAsOf = tvBalanceAsOfResources.getString(R.string.consumption_as_of);
                // read tvBalanceAsOf.getResources().getString(R.string.date_time_format)
                tvBalanceAsOfResourcesGetStringRDateTimeFormat = tvBalanceAsOfResources.getString(R.string.date_time_format);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.ui.binding.ViewVisibilityKt.setVisible(this.tvBalanceAsOf, balancesDateNotNull);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The as-of text and the date format come from the label's own resources, and a null
            // date is still passed on to the adapter.
            app.ui.binding.TextViewDateKt.setFormattedDate(this.tvBalanceAsOf, balancesDate, null, tvBalanceAsOfResourcesGetStringRConsumptionAsOf, tvBalanceAsOfResourcesGetStringRDateTimeFormat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

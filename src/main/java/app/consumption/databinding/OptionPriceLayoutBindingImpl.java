/*
 * Binds one Option to a price value layout and a free-price text, showing at most one of them.
 * setOption stores the option, sets a dirty bit and asks for a rebind, and executeBindings later
 * reads and clears the bits under the lock before updating the views. The option is a plain
 * variable, not LiveData, so a change only shows after another setOption call.
 */
package app.consumption.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.omnis.domain.Quantity;
import com.orange.omnis.universe.care.domain.Option;

import app.ui.binding.ViewVisibilityKt;

/**
 * Binds option_price_layout to one Option: its price in the value layout, or the free text for a
 * free option. Bit 0x1 means the option changed and 0x2 a full refresh.
 */
public class OptionPriceLayoutBindingImpl extends OptionPriceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public OptionPriceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: slot 0 the root, 1 the price layout and 2 the free
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OptionPriceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local fields because nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (com.orange.omnis.ui.component.BalanceValueLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        ((View) bindings[0]).setTag(null);
        this.lPrice.setTag(null);
        this.tvPriceFree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 50 is the only variable id accepted, and it carries the option.
        if (50 == variableId) {
            setOption((Option) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOption(@Nullable Option option) {
        this.mOption = option;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 means option change or full refresh; with neither, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            Option option = mOption;
            // A null option counts as not free and has no price, so both views are hidden.
            boolean free = option != null && option.isFree();
            Quantity price = option != null ? option.getPrice() : null;
            // Example: a free option with a price shows only the free text.
            ViewVisibilityKt.setVisible(this.lPrice, !free && price != null);
            ViewVisibilityKt.setVisible(this.tvPriceFree, free);
            // Without a price the layout keeps its old value, but it is hidden.
            if (price != null) {
                this.lPrice.setBalanceValue(price.value);
                this.lPrice.setBalanceUnit(price.unit.getValue());
            }
        }
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Shows an option's quantity. When the option has a quantity, a linear container with the value
 * and its unit is shown and an icon layout is hidden; otherwise the icon layout shows and the
 * container is hidden. setOption sets bit 0x1 and requests a rebind, and invalidateAll sets bit
 * 0x2. executeBindings snapshots and clears the bits and, if either bit is set, rewrites both
 * visibilities and both texts.
 */
package app.consumption.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.omnis.domain.DomainUnit;
import com.orange.omnis.domain.Quantity;
import com.orange.omnis.ui.component.IconLayout;
import com.orange.omnis.universe.care.domain.Option;

import app.ui.binding.ViewVisibilityKt;

import java.text.DecimalFormat;

public class OptionValueLayoutBindingImpl extends OptionValueLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings locates all five slots from the
        // layout itself.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final IconLayout mboundView4;

    public OptionValueLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OptionValueLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: the option is a plain variable, not an observable one, so
        // onFieldChange has nothing to handle and changes arrive only through setOption.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.lValue.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.orange.omnis.ui.component.IconLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvQuantityUnit.setTag(null);
        this.tvQuantityValue.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 marks a full refresh; executeBindings tests 0x3, so it rewrites the same views a new
     * option would.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (50 == variableId) {
            setOption((Option) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(@Nullable Option Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        DomainUnit OptionQuantityUnit = null;
        Option Option = mOption;
        Quantity OptionQuantity = null;
        String OptionQuantityUnitValue = null;
        boolean mboundView4Visible = false;
        boolean mboundView1Visible = false;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read Option.quantity
                    OptionQuantity = (Option != null) ? Option.getQuantity() : null;


                        // A null option counts as having no quantity, so the icon layout is shown.
                        mboundView4Visible = OptionQuantity == null;


                        mboundView1Visible = OptionQuantity != null;
                if (OptionQuantity != null) {
                    // read Option.quantity.unit
                    OptionQuantityUnit = OptionQuantity.unit;
                }


                        // read Option.quantity.unit.value
                        OptionQuantityUnitValue = (OptionQuantityUnit != null) ? OptionQuantityUnit.getValue() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewVisibilityKt.setVisible(this.mboundView1, mboundView1Visible);
            ViewVisibilityKt.setVisible(this.mboundView4, mboundView4Visible);
            // The unit text is null, emptying the view, when there is no quantity or its unit is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuantityUnit, OptionQuantityUnitValue);
            Quantity quantity = (Option != null) ? Option.getQuantity() : null;
            // Without a quantity the value text keeps its previous content. Pattern 0.# drops a
            // zero fraction and keeps at most one digit: 5.0 shows as 5, 2.5 as 2.5 and 3.14 as
            // 3.1.
            if (quantity != null) {
                // quantity value with at most one decimal
                this.tvQuantityValue.setText(new DecimalFormat("0.#").format(quantity.value));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

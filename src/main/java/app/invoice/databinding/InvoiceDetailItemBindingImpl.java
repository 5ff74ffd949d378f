/*
 * Binds one invoice item row: the legend entry supplies a title and disc colour to an included
 * graph legend binding, and the item price is written into tvPrice through the quantity formatter.
 * Each setter stores its variable, sets its bit in mDirtyFlags under the object lock and requests
 * a rebind. executeBindings later takes and clears those bits, recomputes only the values whose
 * bits are set, pushes them to the views and then runs the included binding. setVariable routes
 * variable ids 28 and 55 to the two setters.
 */
package app.invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.orange.myorange.ocd.R;
import com.orange.omnis.domain.Quantity;
import com.orange.omnis.library.invoices.domain.InvoiceItem;

import app.ads.format.InvoiceItemsAdapter;
import app.ui.base.QuantityFormatter;
import app.ui.binding.TextViewQuantityKt;
import app.ui.binding2.GraphLegendBinding;

public class InvoiceDetailItemBindingImpl extends InvoiceDetailItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Binding of the included legend layout. Title and colour are pushed into it, and lifecycle,
     * invalidation and pending state are forwarded to it from this row.
     */
    @NonNull
    private final GraphLegendBinding mboundView0;

    // 1: legend changed, 2: formatter changed, 4: invalidate all
    private long mDirtyFlags;

    static {
        // The single include places graph_legend_component inside the root at index 0 and puts its
        // binding in slot 2 of the three-slot bindings array.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"graph_legend_component"}, new int[]{2}, new int[]{R.layout.graph_legend_component});
    }

    public InvoiceDetailItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the inflated view into three slots: slot 0 is the root LinearLayout,
        // slot 1 the price TextView and slot 2 the included legend binding.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String legendTitle;
        Quantity quantity;
        int discColor = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // sets fresh bits for the next pass and its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        InvoiceItemsAdapter.InvoiceItemLegend invoiceItemLegend = this.mInvoiceItemLegend;
        QuantityFormatter quantityFormatter = this.mQuantityFormatter;
        // Mask 7 covers every bit, and mask 5 covers the legend and invalidate bits. Example:
        // after only setQuantityFormatter, dirtyFlags is 2, so 2 & 7 = 2 refreshes the price while
        // 2 & 5 = 0 leaves the legend title and colour untouched.
        long changedFlags = dirtyFlags & 7;
        if (changedFlags != 0) {
            if ((dirtyFlags & 5) != 0 && invoiceItemLegend != null) {
                discColor = invoiceItemLegend.color;
            }
            // A null legend or item leaves the title and quantity null and the colour at its
            // default 0.
            InvoiceItem invoiceItem = invoiceItemLegend != null ? invoiceItemLegend.invoiceItem : null;
            legendTitle = ((dirtyFlags & 5) != 0 && invoiceItem != null) ? invoiceItem.label : null;
            quantity = invoiceItem != null ? invoiceItem.price : null;
        } else {
            legendTitle = null;
            quantity = null;
        }
        if ((5 & dirtyFlags) != 0) {
            this.mboundView0.setLegendTitle(legendTitle);
            this.mboundView0.setDiscColor(discColor);
        }
        if (changedFlags != 0) {
            // The price depends on both the legend's item and the formatter, so it is refreshed
            // whenever any bit is set.
            TextViewQuantityKt.setQuantityText(this.tvPrice, quantity, quantityFormatter, null, null);
        }
        // Runs the included legend binding after its title and colour were set, so the new values
        // appear in the same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included legend also counts as pending for this row.
        return this.mboundView0.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both masks in executeBindings, so the next pass recomputes
            // everything. The included binding is invalidated as well.
            this.mDirtyFlags = 4L;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0), so no change is
        // ever reported here.
        return false;
    }

    @Override // app.invoice.databinding.InvoiceDetailItemBinding
    public void setInvoiceItemLegend(@Nullable InvoiceItemsAdapter.InvoiceItemLegend invoiceItemLegend) {
        this.mInvoiceItemLegend = invoiceItemLegend;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner makes the included legend binding use the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override // app.invoice.databinding.InvoiceDetailItemBinding
    public void setQuantityFormatter(@Nullable QuantityFormatter quantityFormatter) {
        this.mQuantityFormatter = quantityFormatter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the two known ids. A variable of the wrong type throws
        // ClassCastException at the cast.
        if (28 == variableId) {
            setInvoiceItemLegend((InvoiceItemsAdapter.InvoiceItemLegend) variable);
            return true;
        }
        if (55 != variableId) {
            return false;
        }
        setQuantityFormatter((QuantityFormatter) variable);
        return true;
    }

    private InvoiceDetailItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (LinearLayout) bindings[0], (TextView) bindings[1]);
        // All bits are set here, until invalidateAll below resets the flags to 4, which still
        // forces a full first pass.
        this.mDirtyFlags = -1L;
        // Removes the tags the views carried for mapBindings now that they are resolved.
        this.lConsumptionInvoiceDetail.setTag(null);
        GraphLegendBinding graphLegendBinding = (GraphLegendBinding) bindings[2];
        this.mboundView0 = graphLegendBinding;
        setContainedBinding(graphLegendBinding);
        this.tvPrice.setTag(null);
        // Tags the root with this binding so it can be found again from the root view.
        setRootTag(view);
        invalidateAll();
    }
}

/*
 * Keeps an invoice row in step with three bound values by recording which ones changed in a bit
 * mask and applying only the affected view updates later. Each setter stores its value, sets one
 * bit, notifies observers and requests a rebind. executeBindings then snapshots and clears the
 * mask under a lock and recomputes the number text, status icon, amount color and text, and month
 * label as needed. invalidateAll sets a separate bit that forces every update, and the constructor
 * uses it for the first pass.
 */
package app.invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.domain.Quantity;
import com.orange.omnis.library.invoices.domain.Invoice;

import app.invoice.util.InvoiceExtensionsKt;
import app.invoices.status.InvoiceStatusUtils;
import app.ui.base.QuantityFormatter;
import app.ui.binding.TextViewQuantityKt;

public class InvoiceItemBindingImpl extends InvoiceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 5 of the mapped view array is the chevron, found by its id; the other views are
        // found through binding tags, which the constructor clears once they are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_chevron, 5);
    }

    // State of the object.
    private long mDirtyFlags = -1L;

    public InvoiceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InvoiceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivStatus.setTag(null);
        this.lConsumptionInvoiceItem.setTag(null);
        this.tvAmount.setTag(null);
        this.tvMonth.setTag(null);
        this.tvNumber.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even before any
        // variable is set.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every mask that executeBindings checks, so one pass refreshes all
                // views.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than these three returns false and leaves the binding unchanged.
        if (55 == variableId) {
            setQuantityFormatter((QuantityFormatter) variable);
        }
        else if (26 == variableId) {
            setInvoice((Invoice) variable);
        }
        else if (27 == variableId) {
            setInvoiceDate((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuantityFormatter(@Nullable QuantityFormatter QuantityFormatter) {
        this.mQuantityFormatter = QuantityFormatter;
        synchronized(this) {
            // Only the amount text depends on the formatter, so this bit reaches just the
            // 0xb-masked blocks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setInvoice(@Nullable Invoice Invoice) {
        this.mInvoice = Invoice;
        synchronized(this) {
            // The invoice bit feeds the number, status, color and amount updates, but not the
            // month label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setInvoiceDate(@Nullable String invoiceDate) {
        this.mInvoiceDate = invoiceDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock lets setters called during this pass set
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        QuantityFormatter quantityFormatter = mQuantityFormatter;
        Invoice invoice = mInvoice;
        String invoiceDate = mInvoiceDate;
        String invoiceInvoiceNumberJavaLangStringingConsumptionInvoiceNumber = null;
        Quantity invoicePrice = null;

        // Example: after only setQuantityFormatter the flags are 0x1. The 0xb mask matches, so the
        // price is re-read; 0xa does not, so the number text, status and color stay as they were.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                java.lang.String invoiceNumber = null;
                if (invoice != null) {
                    invoiceNumber = invoice.number;
                }
                invoiceInvoiceNumberJavaLangStringingConsumptionInvoiceNumber = java.lang.String.format(tvNumber.getResources().getString(R.string.consumption_invoice_number), invoiceNumber);
            }
            if (invoice != null) {
                invoicePrice = invoice.price;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null invoice the status icon is not touched and keeps whatever it last
            // showed.
            if (invoice != null) InvoiceStatusUtils.bindStatus(this.ivStatus, invoice);
            // amount color follows the invoice state and the sign of its price
            int amountColor = invoice != null && InvoiceExtensionsKt.isOverdue(invoice) ? R.color.functional_red
                    : invoice != null && invoice.price.value < 0.0 ? R.color.functional_green : R.color.text_default;
            this.tvAmount.setTextColor(androidx.core.content.ContextCompat.getColor(this.tvAmount.getContext(), amountColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, invoiceInvoiceNumberJavaLangStringingConsumptionInvoiceNumber);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs on a formatter change or an invoice change, so the amount text uses whichever
            // of the two is current; either may be null here.
            TextViewQuantityKt.setQuantityText(this.tvAmount, invoicePrice, quantityFormatter, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Only a new date or a full invalidation rewrites the month label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonth, invoiceDate);
        }
    }
    /* flag mapping
        flag 0 (0x1L): quantityFormatter
        flag 1 (0x2L): invoice
        flag 2 (0x4L): invoiceDate
        flag 3 (0x8L): null
    flag mapping end*/
}

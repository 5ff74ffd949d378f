/*
 * Holds typed references to the two views of the invoice_detail_item layout, its container and the
 * price text. It also holds two bindable variables: the legend entry for one invoice item and the
 * quantity formatter used to show it. bind and inflate resolve through ViewDataBinding with the
 * invoice_detail_item layout id, and the overloads without a binding component forward null. The
 * getters read the m-prefixed fields, while the abstract setters leave storing and rebinding to a
 * subclass such as InvoiceDetailItemBindingImpl.
 */
package app.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.ads.format.InvoiceItemsAdapter;
import app.ui.base.QuantityFormatter;

public abstract class InvoiceDetailItemBinding extends ViewDataBinding {

    /**
     * Legend entry whose item label, price and colour feed the row. Assigning it here instead of
     * through setInvoiceItemLegend skips the dirty flag and rebind that
     * InvoiceDetailItemBindingImpl's setter performs.
     */
    public InvoiceItemsAdapter.InvoiceItemLegend mInvoiceItemLegend;

    public QuantityFormatter mQuantityFormatter;

    @NonNull
    public final LinearLayout lConsumptionInvoiceDetail;

    @NonNull
    public final TextView tvPrice;

    /**
     * Takes the container and price views already resolved by the subclass and hands the rest to
     * ViewDataBinding.
     */
    public InvoiceDetailItemBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout lConsumptionInvoiceDetail, TextView tvPrice) {
        super(bindingComponent, view, localFieldCount);
        this.lConsumptionInvoiceDetail = lConsumptionInvoiceDetail;
        this.tvPrice = tvPrice;
    }

    public static InvoiceDetailItemBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    /**
     * viewGroup may be null, and attachToParent decides whether the inflated row is added to it.
     */
    @NonNull
    public static InvoiceDetailItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static InvoiceDetailItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from invoice_detail_item.
        return (InvoiceDetailItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.invoice_detail_item);
    }

    @NonNull
    @Deprecated
    public static InvoiceDetailItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (InvoiceDetailItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.invoice_detail_item, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Inflates with no parent and leaves the row detached.
     */
    @NonNull
    public static InvoiceDetailItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static InvoiceDetailItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (InvoiceDetailItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.invoice_detail_item, null, false, bindingComponent);
    }

    @Nullable
    public InvoiceItemsAdapter.InvoiceItemLegend getInvoiceItemLegend() {
        return this.mInvoiceItemLegend;
    }

    @Nullable
    public QuantityFormatter getQuantityFormatter() {
        return this.mQuantityFormatter;
    }

    /**
     * In InvoiceDetailItemBindingImpl this stores the legend, sets dirty bit 1 and requests a
     * rebind.
     */
    public abstract void setInvoiceItemLegend(@Nullable InvoiceItemsAdapter.InvoiceItemLegend invoiceItemLegend);

    public abstract void setQuantityFormatter(@Nullable QuantityFormatter quantityFormatter);
}

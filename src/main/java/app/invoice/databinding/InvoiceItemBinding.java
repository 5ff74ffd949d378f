/*
 * Declares the typed view handles and bindable variables for one invoice row layout, plus static
 * factories that inflate or bind that layout. Callers get an instance through inflate or bind.
 * They then push an Invoice, a date string and a QuantityFormatter through the abstract setters,
 * which a concrete subclass implements to refresh the views. The getters return the last values
 * stored in the m-prefixed fields, which are null until a setter runs.
 */
package app.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.library.invoices.domain.Invoice;

import app.ui.base.QuantityFormatter;

public abstract class InvoiceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ConstraintLayout lConsumptionInvoiceItem;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNumber;

  /**
   * Only the subclass setters write these fields; the getters below read them back without any
   * work of their own.
   */
  @Bindable
  public Invoice mInvoice;

  @Bindable
  public String mInvoiceDate;

  @Bindable
  public QuantityFormatter mQuantityFormatter;

  /**
   * Stores the view references resolved from the inflated layout; the component, root and field
   * count go straight to ViewDataBinding.
   */
  public InvoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChevron, ImageView ivStatus, ConstraintLayout lConsumptionInvoiceItem,
      TextView tvAmount, TextView tvMonth, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChevron = ivChevron;
    this.ivStatus = ivStatus;
    this.lConsumptionInvoiceItem = lConsumptionInvoiceItem;
    this.tvAmount = tvAmount;
    this.tvMonth = tvMonth;
    this.tvNumber = tvNumber;
  }

  public abstract void setInvoice(@Nullable Invoice invoice);

  @Nullable
  public Invoice getInvoice() {
    return mInvoice;
  }

  public abstract void setInvoiceDate(@Nullable String invoiceDate);

  @Nullable
  public String getInvoiceDate() {
    return mInvoiceDate;
  }

  public abstract void setQuantityFormatter(@Nullable QuantityFormatter quantityFormatter);

  @Nullable
  public QuantityFormatter getQuantityFormatter() {
    return mQuantityFormatter;
  }

  @NonNull
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with no parent and no component, so the returned row
    // is detached and the caller must add its root to a container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, which ties the binding to the invoice_item layout resource.
    return ViewDataBinding.<InvoiceItemBinding>inflateInternal(inflater, R.layout.invoice_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InvoiceItemBinding>inflateInternal(inflater, R.layout.invoice_item, null, false, component);
  }

  public static InvoiceItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static InvoiceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the invoice_item layout on the given view and casts it to this
    // type.
    return (InvoiceItemBinding)bind(component, view, R.layout.invoice_item);
  }
}

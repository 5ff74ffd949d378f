/*
 * Holds typed references to the views of the invoice_detail_activity layout, plus two bindable
 * variables: a quantity formatter and an invoice detail view model. Every static bind and inflate
 * factory ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id, and
 * casts the result to this type. The overloads without a binding component pass null to the
 * deprecated ones. The getters only read the m-prefixed fields. The setters are abstract, so
 * storing a variable and scheduling a rebind are left to the concrete subclass.
 */
package app.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.BalanceValueLayout;
import com.orange.omnis.ui.component.ErrorLayout;
import com.orange.omnis.ui.component.LoadingButton;
import com.orange.omnis.ui.component.SkeletonLayout;
import com.orange.omnis.ui.component.chart.CircularChart;

import app.ads.format.InvoiceDetailViewModel;
import app.ui.base.QuantityFormatter;

public abstract class InvoiceDetailActivityBinding extends ViewDataBinding {

    /**
     * Read back by getQuantityFormatter. Assigning this public field directly skips
     * setQuantityFormatter, so whatever the subclass does on a change does not happen.
     */
    public QuantityFormatter mQuantityFormatter;

    /**
     * Same contract as mQuantityFormatter, for the view model returned by getViewModel.
     */
    public InvoiceDetailViewModel mViewModel;

    @NonNull
    public final Barrier barrierBottomButton;

    @NonNull
    public final LoadingButton btnDownload;

    @NonNull
    public final Button btnPay;

    @NonNull
    public final CircularChart ccBilling;

    @NonNull
    public final FrameLayout lBillingHeader;

    @NonNull
    public final LinearLayout lConsumptionInvoiceDetail;

    @NonNull
    public final ErrorLayout lError;

    @NonNull
    public final ConstraintLayout lInvoiceDetailContent;

    @NonNull
    public final SkeletonLayout lInvoiceDetailSkeleton;

    @NonNull
    public final RecyclerView rvItems;

    @NonNull
    public final NestedScrollView svMain;

    @NonNull
    public final BalanceValueLayout tvAmount;

    @NonNull
    public final TextView tvDueDate;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvMsisdn;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvTotalValue;

    @NonNull
    public final View vTotalDivider;

    /**
     * Receives each view already resolved from the layout and stores it in the matching final
     * field. The binding component, root view and localFieldCount go straight to ViewDataBinding.
     */
    public InvoiceDetailActivityBinding(Object bindingComponent, View view, int localFieldCount, Barrier barrierBottomButton, LoadingButton btnDownload, Button btnPay, CircularChart ccBilling, FrameLayout lBillingHeader, LinearLayout lConsumptionInvoiceDetail, ErrorLayout lError, ConstraintLayout lInvoiceDetailContent, SkeletonLayout lInvoiceDetailSkeleton, RecyclerView rvItems, NestedScrollView svMain, BalanceValueLayout tvAmount, TextView tvDueDate, TextView tvMonth, TextView tvMsisdn, TextView tvNumber, TextView tvStatus, TextView tvTotal, TextView tvTotalValue, View vTotalDivider) {
        super(bindingComponent, view, localFieldCount);
        this.barrierBottomButton = barrierBottomButton;
        this.btnDownload = btnDownload;
        this.btnPay = btnPay;
        this.ccBilling = ccBilling;
        this.lBillingHeader = lBillingHeader;
        this.lConsumptionInvoiceDetail = lConsumptionInvoiceDetail;
        this.lError = lError;
        this.lInvoiceDetailContent = lInvoiceDetailContent;
        this.lInvoiceDetailSkeleton = lInvoiceDetailSkeleton;
        this.rvItems = rvItems;
        this.svMain = svMain;
        this.tvAmount = tvAmount;
        this.tvDueDate = tvDueDate;
        this.tvMonth = tvMonth;
        this.tvMsisdn = tvMsisdn;
        this.tvNumber = tvNumber;
        this.tvStatus = tvStatus;
        this.tvTotal = tvTotal;
        this.tvTotalValue = tvTotalValue;
        this.vTotalDivider = vTotalDivider;
    }

    /**
     * Binds an already inflated root view of invoice_detail_activity and passes no binding
     * component.
     */
    public static InvoiceDetailActivityBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    /**
     * Inflates invoice_detail_activity. viewGroup may be null, and attachToParent decides whether
     * the new root is added to it.
     */
    @NonNull
    public static InvoiceDetailActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    /**
     * The result of ViewDataBinding.bind for this layout id is cast to this type, so the view must
     * come from invoice_detail_activity for the cast to hold.
     */
    @Deprecated
    public static InvoiceDetailActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (InvoiceDetailActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.invoice_detail_activity);
    }

    @NonNull
    @Deprecated
    public static InvoiceDetailActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (InvoiceDetailActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.invoice_detail_activity, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Inflates with no parent and leaves the root detached, so the caller must place getRoot() in
     * the view hierarchy itself.
     */
    @NonNull
    public static InvoiceDetailActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    /**
     * Same as the four-argument inflate with a null parent and attachToParent false.
     */
    @Deprecated
    public static InvoiceDetailActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (InvoiceDetailActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.invoice_detail_activity, null, false, bindingComponent);
    }

    /**
     * May return null while no formatter has been stored, since the field starts out null.
     */
    @Nullable
    public QuantityFormatter getQuantityFormatter() {
        return this.mQuantityFormatter;
    }

    @Nullable
    public InvoiceDetailViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Abstract. What a change triggers depends on the subclass, and the parameter may be null.
     */
    public abstract void setQuantityFormatter(@Nullable QuantityFormatter quantityFormatter);

    public abstract void setViewModel(@Nullable InvoiceDetailViewModel invoiceDetailViewModel);
}

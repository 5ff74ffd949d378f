package app.ads.format

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.config.DashboardSettings
import app.config.InvoicesConfiguration
import app.core.ApiError
import app.invoices.data.InvoicesService
import app.network.errorOrNull
import app.network.setValueOnMain
import com.orange.omnis.domain.Quantity
import com.orange.omnis.library.invoices.domain.Invoice
import com.orange.omnis.universe.care.domain.ConsumptionPlan

/**
 * Holds one selected invoice and its consumption plan, derives its total and payability, and
 * refreshes it from the service.
 */
class InvoiceDetailViewModel(
    private val invoicesService: InvoicesService,
    private val omnisConfiguration: DashboardSettings,
    private val invoiceDownloadManager: InvoiceDownloadManager
) : ViewModel() {

    /**
     * Public and mutable so InvoiceDownloadCallback can report download progress.
     */
    @JvmField val mutableStatus = MutableLiveData<InvoiceDetailState>()
    @JvmField val status: LiveData<InvoiceDetailState> = mutableStatus

    /**
     * Holds the service for which to fetch the invoice
     */
    @JvmField val mutableConsumptionPlan = MutableLiveData<ConsumptionPlan>()
    @JvmField val consumptionPlan: LiveData<ConsumptionPlan> = mutableConsumptionPlan

    /**
     * Re-evaluated whenever the plan changes; a null plan passes a null type.
     */
    @JvmField val invoicesConfiguration: LiveData<InvoicesConfiguration> = consumptionPlan.map {
        omnisConfiguration.planMenuItems.getConfiguration(it?.type).invoicesConfiguration
    }

    /**
     * Holds the invoice this view model should download
     * Must be set on the view model before calling [downloadInvoice]
     */
    @JvmField val mutableInvoice = MutableLiveData<Invoice>()
    /**
     * Observes the invoice that have been fetched
     */
    @JvmField val invoice: LiveData<Invoice> = mutableInvoice

    /**
     * Observes the amount that correspond to the cost of the invoice
     */
    @JvmField val quantity: LiveData<Quantity?> = invoice.map { invoice ->
        // Display total only if all items price have same unit
        invoice.items.map { it.price.unit }.distinct().takeIf { it.size == 1 }?.first()?.let { unit ->
            val amount = invoice.items.map { it.price.value }.sum()
            // Built only when all item prices share one unit, e.g. 10 and 5.5 in the same unit
            // give 15.5. Mixed units or no items give null.
            Quantity(amount, unit)
        }
    }

    /**
     * Indicates whether the invoice still needs to be payed
     */
    @JvmField val isPayable = invoice.map { invoice ->
        invoice.status in listOf(Invoice.InvoiceStatus.UNPAID, Invoice.InvoiceStatus.PARTIALLY_PAID)
    }

    /**
     * Observes potential errors while fetching the invoice
     */
    private val mutableError = MutableLiveData<ApiError>()
    /**
     * Observes potential errors while fetching the invoice
     */
    @JvmField val error: LiveData<ApiError> = mutableError

    init {
        // Becomes INVOICE_LOADED once a service result arrives, whether it succeeded or not.
        mutableStatus.value = InvoiceDetailState.INVOICE_LOADING
    }

    /**
     * Fetches the invoice matching the selected item
     */
    fun downloadInvoice() {
        val plan = consumptionPlan.value
        val selectedInvoice = invoice.value
        // Does nothing unless both the plan and the invoice are already set.
        if (plan != null && selectedInvoice != null) {
            invoicesService.loadInvoice(
                planId = plan.id,
                invoiceId = selectedInvoice.number,
                onComplete = { invoiceResult ->
                    mutableStatus.setValueOnMain(InvoiceDetailState.INVOICE_LOADED)
                    if (invoiceResult.isSuccess) {
                        // On failure the previously selected invoice stays. The error is published
                        // after it, and is cleared on success.
                        mutableInvoice.setValueOnMain(invoiceResult.getOrNull())
                    }
                    mutableError.setValueOnMain(invoiceResult.errorOrNull())
                }
            )
        }
    }

    /**
     * Downloads the invoice's file; the status goes to downloading, then downloaded or error.
     */
    fun downloadInvoicePdf(context: Context, invoice: Invoice) {
        mutableStatus.setValueOnMain(InvoiceDetailState.INVOICE_DOWNLOADING)
        invoiceDownloadManager.download(context, invoice, InvoiceDownloadCallback(this))
    }

    /**
     * This view model sets only the loading states; the download states come from
     * InvoiceDownloadCallback.
     */
    enum class InvoiceDetailState {
        /**
         * The content of the invoice is being loaded
         */
        INVOICE_LOADING,
        /**
         * The content of the invoice has been loaded
         */
        INVOICE_LOADED,
        /**
         * The invoice is being downloaded
         */
        INVOICE_DOWNLOADING,
        /**
         * The invoice has been downloaded and is available for sharing
         */
        INVOICE_DOWNLOADED,
        /**
         * An error occurred while downloading the invoice
         */
        INVOICE_DOWNLOAD_ERROR
    }
}

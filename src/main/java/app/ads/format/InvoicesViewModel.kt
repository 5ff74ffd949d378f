package app.ads.format

import androidx.annotation.UiThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.core.ApiError
import app.invoice.util.InvoiceExtensionsKt.isInCurrentMonth
import app.invoices.data.InvoicesService
import app.network.errorOrNull
import app.network.setValueOnMain
import app.ui.base.TaskState
import com.orange.myorange.ocd.R
import com.orange.omnis.library.invoices.domain.Invoice
import com.orange.omnis.universe.care.domain.ConsumptionPlan

/**
 * Loads the invoices of one consumption plan and splits them into current-month and earlier lists
 * for display.
 */
class InvoicesViewModel(private val invoicesService: InvoicesService) : ViewModel() {

    //region Status
    /**
     * Holds the state of the ViewModel
     */
    private val mutableStatus = MutableLiveData<TaskState>()
    /**
     * Observes the state of the ViewModel
     */
    @JvmField val status: LiveData<TaskState> = mutableStatus
    //endregion

    //region content
    /**
     * Holds the consumption plan for which to fetch the invoices
     * Must be set on the view model before calling [loadInvoices]
     */
    var consumptionPlan: ConsumptionPlan? = null
    /**
     * Holds the invoices that have been fetched
     */
    @JvmField val mutableInvoices = MutableLiveData<List<Invoice>>()
    /**
     * Observes the invoices that have been fetched
     */
    @JvmField val invoices: LiveData<List<Invoice>> = mutableInvoices
    /**
     * Observes the invoices of the in progress current month
     */
    @JvmField val currentMonthInvoices: LiveData<List<Invoice>> = invoices.map {
        // A null list is treated as empty, so this emits an empty list rather than null.
        it.orEmpty().filter { invoice ->
            isInCurrentMonth(invoice)
        }
    }
    /**
     * Observes the invoices that are not in the current month
     */
    @JvmField val previousMonthInvoices: LiveData<List<Invoice>> = invoices.map {
        it.orEmpty().filter { invoice ->
            !isInCurrentMonth(invoice)
        }
    }
    /**
     * Indicates whether the invoices have been loaded and the result is not empty
     */
    @JvmField val isEmpty = MediatorLiveData<Boolean>()
    /**
     * Observes potential errors while fetching the invoices
     */
    private val mutableError = MutableLiveData<ApiError>()
    /**
     * Observes potential errors while fetching the invoices
     */
    @JvmField val error: LiveData<ApiError> = mutableError
    /**
     * Observes the way error should be displayed depending on whether an error was raised during retrieval
     * and the presence of data
     */
    @JvmField val errorDisplayType: LiveData<ErrorDisplayType?> = error.map { _: ApiError? ->
        // Reads the invoices present when an error is emitted; a later invoice update alone does
        // not re-evaluate this mapping.
        when {
            // A cleared error hides any error display.
            error.value == null -> null
            // When invoices are already shown, a banner is enough; otherwise the error replaces
            // the content.
            !invoices.value.isNullOrEmpty() -> ErrorDisplayType.BANNER
            else -> ErrorDisplayType.FULLSCREEN
        }
    }
    //endregion

    init {
        mutableStatus.value = TaskState.NOT_STARTED
        isEmpty.value = false
        // Recomputed when either invoices or status changes, since the result depends on both.
        isEmpty.addSource(invoices) { updateEmptyState() }
        isEmpty.addSource(status) { updateEmptyState() }
    }

    /**
     * Fetches the invoices
     * If any, the invoices are cached in memory and no extra call is made to load the data.
     */
    @UiThread
    fun loadInvoices() {
        val plan = consumptionPlan
        // Without a plan there is nothing to query, so this is reported as an object-not-found
        // error.
        if (plan == null) {
            mutableStatus.setValueOnMain(TaskState.FAILED)
            mutableError.setValueOnMain(ApiError(R.id.error_care_invoices_object_not_found))
            return
        }

        // An already loaded list is reused: only the status moves to DONE and the service is not
        // called.
        if (invoices.value == null) {
            mutableStatus.setValueOnMain(TaskState.ON_GOING)
            // The cached result may arrive first; the network result then replaces it and sets or
            // clears the error.
            invoicesService.loadInvoices(
                planId = plan.id,
                startYearMonth = null,
                onCache = { invoices ->
                    mutableInvoices.setValueOnMain(invoices)
                },
                onComplete = { networkResult ->
                    mutableError.setValueOnMain(networkResult.errorOrNull()?.let { ApiError(ErrorCodeMapper(it.key), it.label) })
                    if (networkResult.isSuccess) {
                        // The list is published before DONE, so observers reacting to DONE see the
                        // fresh data.
                        mutableInvoices.setValueOnMain(networkResult.getOrNull())
                        mutableStatus.setValueOnMain(TaskState.DONE)
                    }
                    if (networkResult.isFailure) {
                        // A failure keeps any invoices already set from the cache.
                        mutableStatus.setValueOnMain(TaskState.FAILED)
                    }
                }
            )
        } else {
            mutableStatus.setValueOnMain(TaskState.DONE)
        }
    }

    @UiThread
    fun updateEmptyState() {
        // FAILED also counts as loaded.
        val isDataLoaded = status.value in listOf(TaskState.DONE, TaskState.FAILED)
        val hasResult = invoices.value.orEmpty().isNotEmpty()
        isEmpty.setValueOnMain(isDataLoaded && hasResult)
    }

    /**
     * Picked by errorDisplayType from whether invoices are present when the error arrives.
     */
    enum class ErrorDisplayType {
        /**
         * Erro should be displayed as a banner on top of the content
         */
        BANNER,
        /**
         * Error should be displayed as a fullscreen by hidding content
         */
        FULLSCREEN,
    }
}

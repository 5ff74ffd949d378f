/*
 * Fetches invoices from the Eden user-info repository and maps them with the locale chosen by
 * invoiceLocale. A single invoice is then enriched through CareDataMerger, while a list is stored
 * in the consumption plan. Every call drops the plan id when it equals the security id.
 * Asynchronous results are processed on the coroutine scope created at construction.
 */
package app.invoices.data2

import app.config.EdenConfiguration
import app.invoices.data.InvoicesRepository
import app.network.NetworkResultHandler
import app.network.buildExposeUrl
import app.network.createScope
import app.plan.store.CareDataMerger
import app.plan.store.ConsumptionPlanDao
import app.user.UserSession
import com.orange.omnis.eden.entities.InvoiceDetailDto
import com.orange.omnis.eden.entities.InvoicesDto
import com.orange.omnis.library.invoices.domain.Invoice
import com.orange.omnis.universe.care.data.invoices.InvoiceMapper
import eden.client.EdenUserInfoRepository
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.mapstruct.factory.Mappers

/**
 * Loads invoices through EdenUserInfoRepository, maps them with invoiceLocale, then enriches or stores
 * them through the care data layer.
 */
class InvoicesRepositoryImpl(
    private val edenRepository: EdenUserInfoRepository,
    val consumptionPlanDao: ConsumptionPlanDao,
    private val careDataMerger: CareDataMerger,
    private val userService: UserSession,
    private val edenConfiguration: EdenConfiguration
) : NetworkResultHandler(), InvoicesRepository {

    private val scope = createScope()
    private val invoiceMapper = Mappers.getMapper(InvoiceMapper::class.java)
    /**
     * Built once with the locale preferred at construction, so later locale changes don't reach
     * this format.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", preferredLocale)

    override fun fetchInvoice(
        userId: String,
        securityId: String?,
        planId: String,
        invoiceId: String,
        onComplete: (Result<Invoice>) -> Unit
    ) {
        // A plan id equal to the security id is sent as null, e.g. plan "A" with security "A"
        // sends null, while security null sends "A".
        val actualPlanId = if (planId != securityId) planId else null

        edenRepository.getInvoiceDetail(languageCode, invoiceId, actualPlanId) { result: Result<InvoiceDetailDto> ->
            result.onSuccess { invoiceDetailDto ->
                scope.launch {
                    // map and enrich the invoice in the background, then report it on the main thread
                    val invoice = invoiceMapper.mapInvoiceDetail(invoiceDetailDto, invoiceLocale, edenConfiguration.buildExposeUrl() ?: "")
                    // The number is set to the requested id, whatever the detail payload held.
                    invoice.number = invoiceId
                    // result is already a success here, so mapCatching only turns an exception
                    // thrown by the merger into a failure.
                    val enrichedInvoice = result.mapCatching { careDataMerger.getEnrichedInvoice(userId, planId, invoice) }
                    launch(Dispatchers.Main) {
                        onComplete(enrichedInvoice)
                    }
                }
            }
            // Failures go straight to the callback without switching to the main dispatcher.
            result.onFailure {
                onComplete(Result.failure(it))
            }
        }
    }

    override fun findInvoices(userId: String, securityId: String?, planId: String, limit: Int?): List<Invoice>? {
        val actualPlanId = if (planId != securityId) planId else null

        // A null response yields an empty list, and a limit keeps the first entries, e.g. limit 3
        // of 10 invoices returns 3; a negative limit makes take throw.
        return edenRepository
            .getInvoices(languageCode, actualPlanId)
            ?.let { invoicesDto -> invoiceMapper.mapInvoices(invoicesDto.invoices ?: emptyList(), invoiceLocale) }
            .orEmpty()
            .let { invoices -> limit?.let { value -> invoices.take(value) } ?: invoices }
    }

    override fun fetchInvoicesAsync(
        userId: String,
        securityId: String?,
        planId: String,
        limit: Int?,
        onComplete: (Result<List<Invoice>>) -> Unit
    ) {
        val actualPlanId = if (planId != securityId) planId else null

        edenRepository.getInvoicesAsync(languageCode, actualPlanId) { result: Result<InvoicesDto> ->
            result.onSuccess { invoicesDto ->
                val invoices = invoiceMapper.mapInvoices(invoicesDto.invoices ?: emptyList(), invoiceLocale)
                val limitedInvoices = limit?.let { value -> invoices.take(value) } ?: invoices
                // The wrapper ignores the store outcome and reports the limited list as a success.
                val onInvoicesStored = InvoicesResultWrapper(onComplete, limitedInvoices)
                // The stored list is the full mapped one rather than the limited one, and this
                // step always returns a null ApiError.
                val storeInvoices: suspend (app.plan.store.ConsumptionPlanDbo) -> app.core.ApiError? = { ConsumptionInvoicesUpdater(invoices, this@InvoicesRepositoryImpl).update(it); null }
                scope.launch {
                    updateConsumptionPlanInDatabase(this, planId, userId, storeInvoices, onInvoicesStored)
                }
            }
            result.onFailure {
                onComplete(Result.failure(it))
            }
        }
    }

    /**
     * The [Locale] configured for the preferred language, or the preferred locale itself.
     */
    val invoiceLocale: Locale
        get() = edenConfiguration.invoiceNameLanguageByLanguage
            .filterKeys {
                // Keys match the preferred language case-insensitively, and the first matching
                // entry wins.
                it.equals(preferredLocale.language, true)
            }
            .values
            .firstOrNull() ?: preferredLocale

    /**
     * E.g. a preferred locale of fr_BE gives "FR"; Locale.ROOT keeps the upper-casing independent
     * of the device locale.
     */
    val languageCode: String
        get() = preferredLocale.language.uppercase(Locale.ROOT)

    /**
     * Falls back to the JVM default locale while the live data holds no value.
     */
    val preferredLocale: Locale
        get() = userService.preferredLocaleLiveData.value ?: Locale.getDefault()
}

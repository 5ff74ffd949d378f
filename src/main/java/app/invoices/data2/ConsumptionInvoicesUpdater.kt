/*
 * Overwrites a stored plan's invoice list with the held invoices and saves it through the
 * repository's DAO; the argument is mutated and null is always returned.
 */
package app.invoices.data2

import app.plan.store.ConsumptionPlanDbo
import com.orange.omnis.library.invoices.domain.Invoice

class ConsumptionInvoicesUpdater(
    private val invoices: List<Invoice>,
    private val repository: InvoicesRepositoryImpl
) {
    suspend fun update(invoiceState: ConsumptionPlanDbo): Unit? {
        invoiceState.invoices = invoices
        repository.consumptionPlanDao.updatePlans(invoiceState)
        return null
    }
}

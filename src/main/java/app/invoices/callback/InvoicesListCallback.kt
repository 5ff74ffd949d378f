/*
 * Contract for opening the invoices screen from an activity, with an optional consumption plan and
 * an optional preloaded invoice list, plus a list of displayable errors.
 */
package app.invoices.callback

import app.ui.base.BaseActivity
import app.ui.base.DisplayableError
import com.orange.omnis.library.invoices.domain.Invoice
import com.orange.omnis.universe.care.domain.ConsumptionPlan

interface InvoicesListCallback {
    val items: List<DisplayableError>
    fun showInvoices(sourceActivity: BaseActivity, consumptionPlan: ConsumptionPlan?, invoices: List<Invoice>?)
}

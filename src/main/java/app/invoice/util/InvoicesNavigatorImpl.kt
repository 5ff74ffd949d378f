/*
 * Opens the invoice list and invoice detail screens with explicit intents that carry the
 * consumption plan under the same extra key. It also supplies the invoice errors, each pairing an
 * id key with a message resource and a level. showInvoices serves callers that know only
 * InvoicesListCallback; showInvoice is reached only through this class.
 */
package app.invoice.util

import analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import app.invoices.callback.InvoicesListCallback
import app.ui.base.BaseActivity
import app.ui.base.DisplayableError
import app.ui.base.ErrorLevel
import com.orange.myorange.ocd.R
import com.orange.omnis.library.invoices.domain.Invoice
import com.orange.omnis.library.invoices.ui.navigation.InvoiceDetailActivity
import com.orange.omnis.library.invoices.ui.navigation.InvoicesActivity
import com.orange.omnis.universe.care.domain.ConsumptionPlan

/**
 * Invoices callback implementation
 */
class InvoicesNavigatorImpl(val repository: AnalyticsTracker?): InvoicesListCallback {
    /**
     * The list is rebuilt on each read. It holds two functional errors, for an unauthorized user
     * and an object not found, and one technical error, for a not acceptable response.
     */
    override val items: List<DisplayableError>
        get() = listOf(DisplayableError(
            key = R.id.error_care_invoices_unauthorized_user,
            displayTextRes = R.string.consumption_invoices_unautorized_user_error,
            errorLevel = ErrorLevel.FUNCTIONAL
        ),
            DisplayableError(
                key = R.id.error_care_invoices_object_not_found,
                displayTextRes = R.string.consumption_invoices_object_no_found_error,
                errorLevel = ErrorLevel.FUNCTIONAL
            ),
            DisplayableError(
                key = R.id.error_care_invoices_not_acceptable,
                displayTextRes = R.string.consumption_invoices_not_acceptable_error,
                errorLevel = ErrorLevel.TECHNICAL
        ))

    /**
     * Entry point to the list of invoices.
     */
    override fun showInvoices(sourceActivity: BaseActivity, consumptionPlan: ConsumptionPlan?, invoices: List<Invoice>?) {
        val intent = Intent(sourceActivity, InvoicesActivity::class.java)
        intent.putExtra("consumptionPlan", consumptionPlan)
        // A null list leaves the extra null; otherwise it is copied into an ArrayList, the type
        // this extra method takes.
        intent.putParcelableArrayListExtra("invoices", invoices?.let { ArrayList(it) })
        // Launched through BaseActivity's startScreen, whereas showInvoice calls startActivity
        // directly.
        sourceActivity.startScreen(intent)
    }

    /**
     * Entry point to the detail of one invoice.
     */
    fun showInvoice(sourceActivity: BaseActivity, consumptionPlan: ConsumptionPlan?, invoice: Invoice, options: Bundle?) {
        val intent = Intent(sourceActivity, InvoiceDetailActivity::class.java)
        intent.putExtra("consumptionPlan", consumptionPlan)
        intent.putExtra("invoice", invoice)
        // options is the activity options Bundle and may be null.
        sourceActivity.startActivity(intent, options)
    }
}

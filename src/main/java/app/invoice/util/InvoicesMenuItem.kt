/*
 * Offers an invoices entry for the action menu that, when run, gets the invoices callback from the
 * application's Kodein container and asks it to open the invoice list for the plan found in the
 * arguments, if any.
 */
package app.invoice.util

import analytics.SideMenuItem
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import app.invoices.callback.InvoicesListCallback
import app.ui.base.BaseActivity
import app.ui.components.menu.ActionMenuFeature
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instanceOrNull

class InvoicesMenuItem: ActionMenuFeature(R.string.consumption_menu_invoices, R.drawable.ic_invoice, SideMenuItem.INVOICES.name) {
    override fun execute(context: Context, arguments: Bundle) {
        // The application context must implement KodeinAware or this cast throws; with no callback
        // bound, nothing opens.
        val callback = (context.applicationContext as KodeinAware).kodein.direct.instanceOrNull<InvoicesListCallback>()
        val consumptionPlan = context.run {
            // A missing extra, or one that is not a ConsumptionPlan, gives a null plan.
            val extra = arguments.getParcelable<Parcelable>("consumptionPlan")
            (extra as? ConsumptionPlan)
        }
        // The context must be a BaseActivity; the invoice list is passed as null.
        callback?.showInvoices(context as BaseActivity, consumptionPlan, null)
    }
}

/*
 * Adds a menu entry that opens the transactions history screen, with its title and icon taken from
 * resources. When executed, it takes a ConnectivityChecker from the application's Kodein
 * container. It starts the list activity only when the device is on cellular data; otherwise it
 * shows a snackbar error for 6000 ms.
 */
package app.transactions.history.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.ConnectivityChecker
import app.ui.components.actionresult.SnackbarHelper
import app.ui.components.menu.ActionMenuFeature
import com.orange.myorange.ocd.R
import com.orange.omnis.transactionshistory.cynovo.ui.TransactionsHistoryOMListActivity
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

class TransactionsHistoryMenuItem : ActionMenuFeature(
    R.string.consumption_transactions_history_menu_title,
    R.drawable.ic_history,
    featureTag = TAG
) {

    override fun execute(context: Context, arguments: Bundle) {
        // The cast requires the Application object to implement KodeinAware, otherwise it throws
        // ClassCastException.
        if ((context.applicationContext as KodeinAware).kodein.direct.instance<ConnectivityChecker>().isCellular()) {
            context.startActivity(Intent(context, TransactionsHistoryOMListActivity::class.java))
        } else {
            // Not on mobile data: warn the user instead of opening the history
            SnackbarHelper().showSnackbar(context, itemView,
                context.getString(R.string.consumption_transactions_history_om_error_connection_wifi_detected), 6000)
        }
    }

    companion object {
        private const val TAG = "TRANSACTIONS_HISTORY_OM"
    }
}

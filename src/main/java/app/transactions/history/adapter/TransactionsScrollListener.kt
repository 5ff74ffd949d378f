/*
 * Updates the header date as the transaction list scrolls. On each scroll event it finds the first
 * visible row of the activity's RecyclerView, formats the date of the transaction at that index,
 * and writes the string into the view model's headerDateData.
 */
package app.transactions.history.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.setValueOnMain
import app.transactionshistory.formatting.TransactionDateFormatter
import com.orange.myorange.ocd.R
import com.orange.omnis.transactionshistory.cynovo.ui.TransactionsHistoryOMListActivity

class TransactionsScrollListener(private val activity: TransactionsHistoryOMListActivity) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val recyclerViewLayoutManager =
            activity.findViewById<RecyclerView>(R.id.rv_transactions_history_om_list).layoutManager as LinearLayoutManager
        val firstPosition = recyclerViewLayoutManager.findFirstVisibleItemPosition()
        // NO_POSITION is returned when no row is laid out, as with an empty list; using it as an
        // index into transactions would throw.
        if (firstPosition == RecyclerView.NO_POSITION) return
        val adapter = activity.listAdapter

        activity.transactionsHistoryOMViewModel.headerDateData.setValueOnMain(
            TransactionDateFormatter.formatTransactionHeaderDate(adapter.transactions[firstPosition], activity)
        )
    }
}

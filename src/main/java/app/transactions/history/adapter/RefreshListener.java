/*
 * Reloads the history when the user pulls the swipe-to-refresh layout, by having the activity
 * observe its view model again.
 */
package app.transactions.history.adapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.orange.omnis.transactionshistory.cynovo.ui.TransactionsHistoryOMListActivity;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TransactionsHistoryOMListActivity activity;

    public RefreshListener(TransactionsHistoryOMListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.observeViewModel();
    }
}

/*
 * Reacts to each loading-state change of the history. One state refills the activity's
 * transactions from the view model and queues the distinct peer numbers in the permissions list.
 * It then starts the contact lookups that PeerInfoObserver continues, or calls updateViews when
 * nothing is queued. Another state reports a load error, as a snackbar over an existing list or as
 * a full-screen error when the list is empty, and then stops the refresh spinner. States are told
 * apart only by ordinal, so reordering the LoadingState constants changes which branch runs.
 */
package app.transactions.history.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.orange.myorange.ocd.R;
import com.orange.omnis.transactionshistory.cynovo.domain.Transaction;
import com.orange.omnis.transactionshistory.cynovo.ui.TransactionsHistoryOMListActivity;
import com.orange.omnis.ui.component.FullscreenErrorLayout;
import com.orange.omnis.ui.component.NoResultLayout;

import app.transactions.history.viewmodel.TransactionsHistoryOMViewModel;
import app.ui.components.actionresult.SnackbarHelper;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionsObserver implements Observer {

    public final TransactionsHistoryOMListActivity activity;

    public TransactionsObserver(TransactionsHistoryOMListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {

        TransactionsHistoryOMViewModel.LoadingState state = (TransactionsHistoryOMViewModel.LoadingState)t;
        // A null state is ignored, and so is any ordinal other than 2 or 3.
        if (state != null) {
            int ordinal = state.ordinal();
            // Ordinal 2, the third declared constant, takes the refill branch below; ordinal 3,
            // the fourth, takes the error branch.
            if (ordinal != 2) {
                if (ordinal == 3) {
                    TransactionsHistoryOMListActivity activity = this.activity;
                    // When transactions are already shown, they stay on screen and the error
                    // appears only as a snackbar on the base container.
                    if (!activity.transactions.isEmpty()) {
                        SnackbarHelper snackbarHelper = new SnackbarHelper();
                        ConstraintLayout container = (ConstraintLayout)activity.findCachedView(R.id.cl_transactions_history_om_base_container);
                        Intrinsics.checkNotNullExpressionValue(container, "cl_transactions_history_om_base_container");
                        String errorMsg = activity.getString(R.string.consumption_transactions_history_om_error_get_transactions_unknown);
                        Intrinsics.checkNotNullExpressionValue(errorMsg, "getString(R.string.consu\u2026get_transactions_unknown)");
                        snackbarHelper.showSnackbar(activity, container, errorMsg, 6000, "", null);
                    } else {
                        View emptyListView = (NoResultLayout)activity.findCachedView(R.id.nrl_transactions_history_om_empty_list);
                        Intrinsics.checkNotNullExpressionValue(emptyListView, "nrl_transactions_history_om_empty_list");
                        // The empty-list view is hidden, if it is showing, before the full-screen
                        // error is made visible in its place.
                        if (emptyListView.getVisibility() != View.VISIBLE) {
                            emptyListView = null;
                        }

                        if (emptyListView != null) {
                            FrameLayout emptyListLayout = (NoResultLayout)activity.findCachedView(R.id.nrl_transactions_history_om_empty_list);
                            Intrinsics.checkNotNullExpressionValue(emptyListLayout, "nrl_transactions_history_om_empty_list");
                            emptyListLayout.setVisibility(View.GONE);
                        }

                        FullscreenErrorLayout errorLayout = (FullscreenErrorLayout)activity.findCachedView(R.id.fel_transactions_history_error_details);
                        Intrinsics.checkNotNullExpressionValue(errorLayout, "fel_transactions_history_error_details");
                        errorLayout.setVisibility(View.VISIBLE);
                        ((FullscreenErrorLayout)activity.findCachedView(R.id.fel_transactions_history_error_details)).setErrorDescription(R.string.consumption_transactions_history_om_error_get_transactions_unknown);
                    }

                    SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout)activity.findCachedView(R.id.srl_transactions_history_om_swipe_container);
                    Intrinsics.checkNotNullExpressionValue(swipeContainer, "srl_transactions_history_om_swipe_container");
                    // The spinner is stopped after either kind of error display; the refill branch
                    // does not touch it in this observer.
                    if (swipeContainer.isRefreshing()) {
                        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout)activity.findCachedView(R.id.srl_transactions_history_om_swipe_container);
                        Intrinsics.checkNotNullExpressionValue(swipeLayout, "srl_transactions_history_om_swipe_container");
                        swipeLayout.setRefreshing(false);
                    }
                }
            } else {
                // List will be refreshed, clearing items
                TransactionsHistoryOMListActivity activity = this.activity;
                activity.transactions.clear();
                // An error shown by an earlier failed load gives way to the loaded list.
                ((FullscreenErrorLayout)activity.findCachedView(R.id.fel_transactions_history_error_details)).setVisibility(View.GONE);

                // Get updated transactions from viewModel
                List<Transaction> updatedTransactions = activity.transactionsHistoryOMViewModel.transactions.getValue();
                // A null value from the view model leaves the list empty, and no new peers get
                // queued.
                if (updatedTransactions != null) {
                    activity.transactions.addAll(updatedTransactions);
                }

                // Collect the distinct peer numbers of these transactions
                for (Transaction transaction : activity.transactions) {
                    String peer = transaction.peer;
                    // Peers already queued are skipped, so each number is looked up once.
                    // permissions is not cleared here, so numbers still pending from an earlier
                    // pass stay queued. Peers A, B, A and null give the queue A, B.
                    if (peer != null && !activity.permissions.contains(peer)) {
                        activity.permissions.add(peer);
                    }
                }

                // The contact details of each collected number are looked up, one number at a time,
                // in order to get a better display
                if (activity.permissions.isEmpty()) {
                    // Nothing to look up, so the views are updated at once.
                    activity.updateViews();
                } else {
                    // Starts the chain with the head of the queue; PeerInfoObserver drops it on
                    // its next change and moves on. For queue A, B, A is looked up, then B, then
                    // updateViews runs.
                    activity.setMsisdn(CollectionsKt.first(activity.permissions));
                }
            }
        }

    }
}

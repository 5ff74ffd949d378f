/*
 * Toggles the expanded details section of one transaction row on each click, and flips the arrow
 * icon and the bottom divider to match. Every view is looked up on the stored row view at click
 * time. The current visibility of the details, not a stored flag, decides which way the toggle
 * goes.
 */
package app.transactions.history.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.orange.myorange.ocd.R;
import com.orange.omnis.transactionshistory.cynovo.domain.Transaction;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionExpandListener implements View.OnClickListener {
    public final View view;
    public final boolean showDivider;

    public TransactionExpandListener(View view, TransactionViewHolder holder, boolean isExpanded, Transaction transaction, boolean showDivider) {
        this.view = view;
        this.showDivider = showDivider;
    }

    @Override
    public final void onClick(View it) {
        ConstraintLayout details = (ConstraintLayout)this.view.findViewById(R.id.cl_transaction_history_om_item_details);
        // Throws if the row layout has no details view.
        Intrinsics.checkNotNullExpressionValue(details, "cl_transaction_history_om_item_details");
        boolean detailsVisible;
        // Only VISIBLE counts as expanded; a details view that is INVISIBLE or GONE counts as
        // collapsed, so the click expands it.
        if (details.getVisibility() == View.VISIBLE) {
            detailsVisible = true;
        } else {
            detailsVisible = false;
        }

        // Collapsing hides the details and points the arrow down; the divider then shows only when
        // showDivider was set for this row.
        if (detailsVisible) {
            ConstraintLayout detailsLayout = (ConstraintLayout)this.view.findViewById(R.id.cl_transaction_history_om_item_details);
            Intrinsics.checkNotNullExpressionValue(detailsLayout, "cl_transaction_history_om_item_details");
            detailsLayout.setVisibility(View.GONE);
            ((ImageView)this.view.findViewById(R.id.iv_transaction_history_om_item_arrow)).setImageResource(R.drawable.ic_arrow_down);
            View divider = this.view.findViewById(R.id.transactions_list_bottom_divider);
            Intrinsics.checkNotNullExpressionValue(divider, "transactions_list_bottom_divider");
            divider.setVisibility(this.showDivider ? View.VISIBLE : View.GONE);
        } else {
            ConstraintLayout detailsLayout = (ConstraintLayout)this.view.findViewById(R.id.cl_transaction_history_om_item_details);
            Intrinsics.checkNotNullExpressionValue(detailsLayout, "cl_transaction_history_om_item_details");
            detailsLayout.setVisibility(View.VISIBLE);
            ((ImageView)this.view.findViewById(R.id.iv_transaction_history_om_item_arrow)).setImageResource(R.drawable.ic_arrow_up);
            View divider = this.view.findViewById(R.id.transactions_list_bottom_divider);
            Intrinsics.checkNotNullExpressionValue(divider, "transactions_list_bottom_divider");
            divider.setVisibility(View.VISIBLE);
        }

    }
}

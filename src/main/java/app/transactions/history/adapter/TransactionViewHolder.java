/*
 * Holds one inflated transaction row for a RecyclerView; DetailRow pairs a label string with an
 * int resource.
 */
package app.transactions.history.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.ocd.R;

import org.jetbrains.annotations.NotNull;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public TransactionViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is passed
        // so the row gets its layout parameters.
        super(inflater.inflate(R.layout.transactions_history_om_layout_transaction_item, parent, false));
    }

    public final class DetailRow {
            @NotNull
            public final String label;
            public final int labelRes;

            public DetailRow(@NotNull String label, int labelRes) {
                this.label = label;
                this.labelRes = labelRes;
            }
    }
}

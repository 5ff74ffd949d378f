/*
 * Applies a new balance list to the balances detail screen. It stops the pull-to-refresh spinner,
 * re-attaches the shared balance adapter with the new items, and then updates the gauge of each
 * balance row. On a RecyclerView that is already laid out with no layout pending, the gauges are
 * updated at once. On any other attached RecyclerView, the update is deferred to a
 * BalanceGaugeUpdater registered as a layout-change listener.
 */
package app.care.dashboard.balances;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.consumption.databinding.ConsumptionBalanceItemBinding;
import app.care.consumption.deeplink.BalanceExtensionsKt;
import com.orange.omnis.ui.component.gauge.HorizontalGauge;
import com.orange.omnis.universe.care.domain.Balance;
import com.orange.omnis.universe.care.ui.consumption.balance.ConsumptionBalancesDetailActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class BalancesListObserver implements Observer<List> {
    public final ConsumptionBalancesDetailActivity activity;

    public BalancesListObserver(ConsumptionBalancesDetailActivity consumptionBalancesDetailActivity) {
        this.activity = consumptionBalancesDetailActivity;
    }

    @Override
    public final void onChanged(List list) {
        ConsumptionBalancesDetailActivity consumptionBalancesDetailActivity = this.activity;
        Intrinsics.checkNotNullParameter(consumptionBalancesDetailActivity, "this$0");
        // The spinner is stopped first, so it stops even when the list is null.
        consumptionBalancesDetailActivity.getBinding().srlBalances.setRefreshing(false);
        if (list == null) {
            // A null list becomes empty, which clears the adapter's items.
            list = EmptyList.INSTANCE;
        }
        // The same controller instance is set as the adapter on every emission.
        consumptionBalancesDetailActivity.getBinding().rvBalances.setAdapter(consumptionBalancesDetailActivity.getBalanceController());
        BalanceAdapter balanceAdapter = consumptionBalancesDetailActivity.getBalanceController();
        // This throws a NullPointerException if the activity has no balance controller yet.
        Objects.requireNonNull(balanceAdapter);
        Intrinsics.checkNotNullParameter(list, "value");
        balanceAdapter.setItems(list);
        balanceAdapter.notifyDataSetChanged();
        BalanceAdapter balanceController = consumptionBalancesDetailActivity.getBalanceController();
        // The loop runs over every RecyclerView the adapter is attached to, not only the one bound
        // in this activity.
        for (RecyclerView recyclerView : balanceController.getAttachedRecyclerViews()) {
            // A view whose layout is still pending has not yet bound holders for the new items, so
            // the direct path is used only when layout is complete.
            if (recyclerView.isLaidOut() && !recyclerView.isLayoutRequested()) {
                // refresh the gauges of the balance rows already laid out
                Iterator<? extends Object> iterator = balanceController.getItems().iterator();
                int position = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    // Positions count every item, Balance or not, so each index matches the
                    // adapter position passed to findViewHolderForAdapterPosition.
                    int nextPosition = position + 1;
                    ConsumptionBalanceItemBinding itemBinding = null;
                    // The position can only become negative after int overflow, which would take
                    // more than Integer.MAX_VALUE items.
                    if (position < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // For items made of a header and then one balance, only position 1 is looked
                    // up and position 0 is skipped.
                    if (item instanceof Balance) {
                        // Rows that are off screen have no view holder, so they are skipped here
                        // and get their gauge value when they are bound.
                        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                        BalanceAdapter.BalanceViewHolder balanceViewHolder;
                        if (viewHolder instanceof BalanceAdapter.BalanceViewHolder) {
                            balanceViewHolder = (BalanceAdapter.BalanceViewHolder) viewHolder;
                        } else {
                            balanceViewHolder = null;
                        }
                        if (balanceViewHolder != null) {
                            itemBinding = balanceViewHolder.getBinding().iBalance;
                        }
                        if (itemBinding != null) {
                            HorizontalGauge horizontalGauge = itemBinding.horizontalGauge;
                            if (horizontalGauge != null) {
                                // The gauge's progress is set to the usage percent computed from
                                // that balance.
                                horizontalGauge.setGaugeProgressPercent(BalanceExtensionsKt.getUsagePercent((Balance) item));
                            }
                        }
                    }
                    position = nextPosition;
                }
                // Jumps to the next RecyclerView so that a view already handled directly does not
                // also get a deferred updater.
                continue;
            }
            // A new layout-change listener is added on each emission for every view that is not
            // ready.
            recyclerView.addOnLayoutChangeListener(new BalanceGaugeUpdater(balanceController, recyclerView));
        }
    }
}

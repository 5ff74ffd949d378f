/*
 * Fills a plan row's inner balances list each time the balance list changes. It sets up spacing
 * and a flexbox layout, hands the list to the row's balances adapter, then refreshes the usage
 * gauges. Lists that are already laid out get their gauges updated at once; lists still waiting
 * for layout get a BalanceGaugeLayoutListener to update them later.
 */
package app.care.dashboard.balances;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.gauge.HorizontalGauge;
import com.orange.omnis.universe.care.domain.Balance;

import app.care.consumption.deeplink.BalanceExtensionsKt;
import app.ui.list.decoration.UniformSpaceDecoration;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.lifecycle.Observer;

public final class BalancesObserver implements Observer {
    public final PlanBalancesAdapter.PlanViewHolder owner;

    public BalancesObserver(PlanBalancesAdapter.PlanViewHolder planViewHolder) {
        this.owner = planViewHolder;
    }

    @Override
    public final void onChanged(Object o) {
        PlanBalancesAdapter.PlanViewHolder planViewHolder = this.owner;
        List list = (List) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(planViewHolder, "this$0");
        // A null list becomes an empty one, so the adapter is cleared.
        if (list == null) {
            list = kotlin.collections.CollectionsKt.emptyList();
        }
        RecyclerView recyclerView = planViewHolder.binding.iMobileBalances.rvBalances;
        // The spacing decoration is added only once; adding it on every emission would stack the
        // spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new UniformSpaceDecoration(recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_xxs)));
        }
        // A new layout manager is created on each emission. It wraps items in rows and spaces them
        // with SPACE_AROUND.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(recyclerView.getContext());
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_AROUND);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(planViewHolder.balancesAdapter);
        BalancesAdapter balancesAdapter = planViewHolder.balancesAdapter;
        Objects.requireNonNull(balancesAdapter);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "value");
        balancesAdapter.balances = list;
        balancesAdapter.notifyDataSetChanged();
        BalancesAdapter adapter = planViewHolder.balancesAdapter;
        // The adapter tracks every RecyclerView it is attached to, and each one is handled on its
        // own.
        for (RecyclerView attachedView : adapter.attachedRecyclerViews) {
            // A view that is not yet laid out, or has a layout pending, has no reliably bound
            // holders to look up, so the gauge update waits for layout.
            if (!attachedView.isLaidOut() || attachedView.isLayoutRequested()) {
                attachedView.addOnLayoutChangeListener(new BalanceGaugeLayoutListener(adapter, attachedView));
            } else {
                // Views already laid out: refresh each visible gauge directly
                int i = 0;
                for (Object next : adapter.balances) {
                    int nextIndex = i + 1;
                    HorizontalGauge horizontalGauge = null;
                    if (i >= 0) {
                        Balance balance = (Balance) next;
                        // Only rows that are currently bound return a holder; other positions
                        // return null and are skipped.
                        RecyclerView.ViewHolder viewHolder = attachedView.findViewHolderForAdapterPosition(i);
                        BalancesAdapter.BalanceViewHolder balanceViewHolder = null;
                        if (viewHolder instanceof BalancesAdapter.BalanceViewHolder) {
                            balanceViewHolder = (BalancesAdapter.BalanceViewHolder) viewHolder;
                        }
                        if (balanceViewHolder != null) {
                            horizontalGauge = balanceViewHolder.binding.horizontalGauge;
                        }
                        if (horizontalGauge != null) {
                            // The gauge is set to the usage percent computed from the balance at
                            // the same index.
                            horizontalGauge.setGaugeProgressPercent(BalanceExtensionsKt.getUsagePercent(balance));
                        }
                        i = nextIndex;
                    } else {
                        // Reached only if the index counter overflows int.
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
            }
        }
    }
}

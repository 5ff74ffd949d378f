/*
 * A LiveData mapping function from a consumption plan to the date shown for it. It takes the
 * minimum refresh date over the plan's balances in one pass. When no date is found, it falls back
 * to the current time or to null, depending on the dashboard's error state.
 */
package app.care.dashboard.balances;

import androidx.arch.core.util.Function;

import com.orange.omnis.universe.care.domain.Balance;
import com.orange.omnis.universe.care.domain.ConsumptionPlan;

import java.util.Date;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Returns the earliest refreshDate among the plan's balances; with no plan or no balances, it
 * returns now, or null while error.getValue() is non-null.
 */
public final class EarliestDateMapper implements Function<ConsumptionPlan, Object> {
    public final DashboardViewModel viewModel;

    public EarliestDateMapper(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final Object apply(ConsumptionPlan consumptionPlan) {
        DashboardViewModel dashboardViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        Comparable noDate = null;
        Iterable balances;
        Iterator iterator;
        Comparable date;
        // A null plan, null balances or an empty balance list all take the else branch and reach
        // the fallback below.
        if (consumptionPlan != null && (balances = consumptionPlan.getBalances()) != null && (iterator = balances.iterator()).hasNext()) {
            // earliest refresh date among the plan's balances
            date = ((Balance) iterator.next()).getRefreshDate();
            while (iterator.hasNext()) {
                Comparable refreshDate = ((Balance) iterator.next()).getRefreshDate();
                // Only a strictly earlier date replaces the current one, so ties keep the first.
                // For refresh times of 5, 2 and 9, the result is 2.
                if (date.compareTo(refreshDate) > 0) {
                    date = refreshDate;
                }
            }
        } else {
            date = null;
        }
        // A plan whose only balance has a null refresh date also reaches this fallback.
        if (date == null) {
            Comparable<Date> now = new Date();
            // noDate is never assigned, so while an error is present the result is null instead of
            // now.
            date = dashboardViewModel.getError().getValue() == null ? now : noDate;
        }
        return date;
    }
}

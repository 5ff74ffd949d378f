/*
 * Watches the list of dashboard cards and, once a balances card holds a plan, schedules the shared
 * MediatorLiveData to switch to the loaded state. The switch is posted on the main looper after
 * 100 ms through LoadedStateSetter.
 */
package app.ui.consumption.observers;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import app.ui.dashboard.DashboardCardEntry;
import app.care.consumption.balances.ConsumptionBalancesScreen;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LoadedCheckPoster implements Observer<List> {
    public final androidx.lifecycle.MediatorLiveData liveData;

    public LoadedCheckPoster(androidx.lifecycle.MediatorLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(List list) {
        androidx.lifecycle.MediatorLiveData liveData = this.liveData;
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        // A null list fails this check with an exception before any card is inspected.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // true once any balances card already carries its plan
        boolean hasLoadedPlan = false;
        if (!list.isEmpty()) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                DashboardCardEntry dashboardCardEntry = (DashboardCardEntry) iterator.next();
                // Only ConsumptionBalancesScreen cards count; other card types, and a balances
                // card whose plan is null, never trigger the loaded state.
                if (dashboardCardEntry instanceof ConsumptionBalancesScreen && ((ConsumptionBalancesScreen) dashboardCardEntry).getPlan() != null) {
                    hasLoadedPlan = true;
                    break;
                }
            }
        }
        if (hasLoadedPlan) {
            // Each qualifying emission posts its own delayed setter, and nothing here cancels an
            // earlier pending post.
            new Handler(Looper.getMainLooper()).postDelayed(new LoadedStateSetter(liveData), 100L);
        }
    }
}

/*
 * Records one dashboard universe's load state in the holder's shared stateByUniverse map and
 * republishes the map once every universe has reported. Each universe has its own instance writing
 * to the same map, keyed by the universe's class name, so a newer state for a universe replaces
 * its earlier one.
 */
package app.ui.dashboard;

import androidx.lifecycle.Observer;

import java.util.Map;


import kotlin.jvm.internal.Intrinsics;

public final class StateUpdateObserver implements Observer {
    public final DashboardStateHolder host;
    public final DashboardUniverse universe;

    @Override
    public final void onChanged(Object obj) {
        DashboardStateHolder dashboardStateHolder = this.host;
        DashboardUniverse dashboardUniverse = this.universe;
        DashboardUniverse.State loadState = (DashboardUniverse.State) obj;
        Intrinsics.checkNotNullParameter(dashboardStateHolder, "this$0");
        Intrinsics.checkNotNullParameter(dashboardUniverse, "$universe");
        Map stateByUniverse = dashboardStateHolder.get_stateByUniverse().getValue();
        // With a null map nothing is recorded, and the empty fallback below equals the universe
        // count only when there are no universes.
        if (stateByUniverse != null) {
            String className = dashboardUniverse.getClass().getName();
            Intrinsics.checkNotNullExpressionValue(className, "universe::class.java.name");
            Intrinsics.checkNotNullExpressionValue(loadState, "state");
            stateByUniverse.put(className, loadState);
        }
        Map reportedStates = dashboardStateHolder.get_stateByUniverse().getValue();
        if (reportedStates == null) {
            reportedStates = java.util.Collections.emptyMap();
        }
        // Publish once every universe has reported a state
        if (reportedStates.size() == dashboardStateHolder.getDashboardUniverses().size()) {
            // Reposting the same map instance is what notifies observers, since the put above
            // alone does not.
            dashboardStateHolder.get_stateByUniverse().postValue(dashboardStateHolder.get_stateByUniverse().getValue());
        }
    }

    public StateUpdateObserver(DashboardStateHolder dashboardStateHolder, DashboardUniverse dashboardUniverse) {
        this.host = dashboardStateHolder;
        this.universe = dashboardUniverse;
    }
}

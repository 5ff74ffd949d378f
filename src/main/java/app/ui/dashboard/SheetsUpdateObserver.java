/*
 * Collects one dashboard universe's sheet entries into the holder's shared dataByUniverse map and
 * republishes that map once every universe has an entry. Each universe registers its own instance,
 * and all of them write to the same map, keyed by the universe's class name.
 */
package app.ui.dashboard;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


import kotlin.jvm.internal.Intrinsics;

public final class SheetsUpdateObserver implements Observer {
    public final DashboardStateHolder host;
    public final DashboardUniverse universe;

    @Override
    public final void onChanged(Object obj) {
        DashboardStateHolder dashboardStateHolder = this.host;
        DashboardUniverse dashboardUniverse = this.universe;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(dashboardStateHolder, "this$0");
        Intrinsics.checkNotNullParameter(dashboardUniverse, "$universe");
        Intrinsics.checkNotNullExpressionValue(list, "universeSheets");
        List arrayList = new ArrayList();
        // Entries with a negative position are dropped; e.g. positions [0, -1, 3] keep the first
        // and third.
        for (Object obj2 : list) {
            if (((DashboardCardEntry) obj2).getPosition() >= 0) {
                arrayList.add(obj2);
            }
        }
        Map dataByUniverse = dashboardStateHolder.getDataByUniverse().getValue();
        if (dataByUniverse != null) {
            // Keying by class name means two universes of the same class share one slot and
            // overwrite each other.
            String className = dashboardUniverse.getClass().getName();
            Intrinsics.checkNotNullExpressionValue(className, "universe::class.java.name");
            // Changes the current map in place; observers only hear of it through the postValue
            // below.
            dataByUniverse.put(className, arrayList);
        }
        Map reportedSheets = dashboardStateHolder.getDataByUniverse().getValue();
        if (reportedSheets == null) {
            reportedSheets = java.util.Collections.emptyMap();
        }
        // Publish once every universe has delivered its sheets
        if (reportedSheets.size() == dashboardStateHolder.getDashboardUniverses().size()) {
            // e.g. with three universes, reports from two leave size 2 and nothing is posted; the
            // third posts the same map, and every later report posts it again.
            dashboardStateHolder.getDataByUniverse().postValue(dashboardStateHolder.getDataByUniverse().getValue());
        }
    }

    public SheetsUpdateObserver(DashboardStateHolder dashboardStateHolder, DashboardUniverse dashboardUniverse) {
        this.host = dashboardStateHolder;
        this.universe = dashboardUniverse;
    }
}

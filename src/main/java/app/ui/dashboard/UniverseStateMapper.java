/*
 * Reduces the per-universe load states to one dashboard state: READY when the number of LOADED
 * entries matches the number of dashboard universes, otherwise LOADING.
 */
package app.ui.dashboard;

import androidx.arch.core.util.Function;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class UniverseStateMapper implements Function<Map<String, ? extends DashboardUniverse.State>, DashboardStateHolder.State> {
    public final DashboardStateHolder host;

    // Ready only once every universe reports LOADED
    @Override
    public DashboardStateHolder.State apply(Map<String, ? extends DashboardUniverse.State> map) {
        Map<String, ? extends DashboardUniverse.State> stateByUniverse = map;
        DashboardStateHolder dashboardStateHolder = this.host;
        Intrinsics.checkNotNullParameter(dashboardStateHolder, "this$0");
        // Only the states are counted; the keys play no part.
        Iterable iterable = stateByUniverse.values();
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (((DashboardUniverse.State) obj) == DashboardUniverse.State.LOADED) {
                arrayList.add(obj);
            }
        }
        // e.g. three universes with states LOADED, LOADED, LOADING count 2 and give LOADING; the
        // count is compared with getDashboardUniverses(), not with the map size.
        if (arrayList.size() == dashboardStateHolder.getDashboardUniverses().size()) {
            return DashboardStateHolder.State.READY;
        }
        return DashboardStateHolder.State.LOADING;
    }

    public UniverseStateMapper(DashboardStateHolder dashboardStateHolder) {
        this.host = dashboardStateHolder;
    }
}

package app.ui.dashboard;

import androidx.arch.core.util.Function;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reduces the per-universe load states to one dashboard state.
 */
public final class UniverseStateMapper implements Function<Map<String, ? extends DashboardUniverse.LoadState>, DashboardStateHolder.DashboardState> {
    public final DashboardStateHolder host;

    // Ready only once every universe reports LOADED
    @Override
    public DashboardStateHolder.DashboardState apply(Map<String, ? extends DashboardUniverse.LoadState> map) {
        Map<String, ? extends DashboardUniverse.LoadState> stateByUniverse = map;
        DashboardStateHolder dashboardStateHolder = this.host;
        Intrinsics.checkNotNullParameter(dashboardStateHolder, "this$0");
        Iterable iterable = stateByUniverse.values();
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (((DashboardUniverse.LoadState) obj) == DashboardUniverse.LoadState.LOADED) {
                arrayList.add(obj);
            }
        }
        // Fewer entries than registered universes, or any entry not LOADED, keeps it LOADING. With
        // no universes and an empty map, 0 equals 0 and it is READY.
        if (arrayList.size() == dashboardStateHolder.universes.size()) {
            return DashboardStateHolder.DashboardState.READY;
        }
        return DashboardStateHolder.DashboardState.LOADING;
    }

    public UniverseStateMapper(DashboardStateHolder dashboardStateHolder) {
        this.host = dashboardStateHolder;
    }
}

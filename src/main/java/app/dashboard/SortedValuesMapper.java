package app.dashboard;

import app.dashboard.listeners.ErrorMapper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Sorts the map's values with ValueComparator and reverses the result when right-to-left is
 * enabled.
 */
public final class SortedValuesMapper implements w.c.a.c.a {
    public final DashboardViewModel viewModel;

    public SortedValuesMapper(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final Object a(Object obj) {
        DashboardViewModel dashboardViewModel = this.viewModel;
        Map map = (Map) obj;
        z.u.c.i.f(dashboardViewModel, "this$0");
        List list = z.p.h.Y(z.p.h.k0(ErrorMapper.listOfValues(map.values())), new ValueComparator<>());
        if (dashboardViewModel.isRtlEnabled) {
            z.u.c.i.f(list, "$this$reversed");
            // Lists of zero or one element skip the reverse call. Longer lists are reversed after
            // g0 or j0, never the sorted list directly.
            if (list.size() <= 1) {
                list = z.p.h.g0(list);
            } else {
                list = z.p.h.j0(list);
                z.u.c.i.f(list, "$this$reverse");
                Collections.reverse(list);
            }
        }
        return list;
    }
}

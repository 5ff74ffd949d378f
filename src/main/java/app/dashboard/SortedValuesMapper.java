package app.dashboard;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Sorts the map's values with SheetOrderComparator and reverses the result when right-to-left is
 * enabled.
 */
public final class SortedValuesMapper implements androidx.arch.core.util.Function {
    public final DashboardViewModel viewModel;

    public SortedValuesMapper(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        DashboardViewModel dashboardViewModel = this.viewModel;
        Map map = (Map) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        List list = kotlin.collections.CollectionsKt.sortedWith(kotlin.collections.CollectionsKt.flatten(kotlin.collections.CollectionsKt.toList(map.values())), new SheetOrderComparator<>());
        if (dashboardViewModel.isRtlEnabled) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$this$reversed");
            // Lists of zero or one element skip the reverse call. Longer lists are reversed after
            // toList or toMutableList, never the sorted list directly.
            if (list.size() <= 1) {
                list = kotlin.collections.CollectionsKt.toList(list);
            } else {
                list = kotlin.collections.CollectionsKt.toMutableList(list);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$this$reverse");
                Collections.reverse(list);
            }
        }
        return list;
    }
}

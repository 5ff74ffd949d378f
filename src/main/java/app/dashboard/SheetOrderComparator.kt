package app.dashboard

import app.ui.dashboard.DashboardCardEntry
import java.util.Comparator

class SheetOrderComparator<T> : Comparator<T> {

    /**
     * Compare the two sheets with ascending positions
     */
    override fun compare(o1: T, o2: T): Int {
        // Throws ClassCastException unless both items are DashboardCardEntry instances.
        return compareValues((o1 as DashboardCardEntry).position, (o2 as DashboardCardEntry).position)
    }
}

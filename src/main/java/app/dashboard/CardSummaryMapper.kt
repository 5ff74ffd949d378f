/*
 * Builds the same class-plus-name key as CardDescriptorMapper, joined by '#'.
 */
package app.dashboard

import app.ui.dashboard.DashboardCard

internal object CardSummaryMapper : (DashboardCard) -> String {
    override fun invoke(p1: DashboardCard): String {
        return p1.javaClass.toString() + "#" + p1.name
    }
}

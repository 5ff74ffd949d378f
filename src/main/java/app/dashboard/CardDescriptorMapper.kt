/*
 * Builds a card key from its runtime class (Class.toString adds a "class " prefix), '#', and its
 * name.
 */
package app.dashboard

import app.ui.dashboard.DashboardCard

internal object CardDescriptorMapper : (DashboardCard) -> String {
    override fun invoke(p1: DashboardCard): String {
        return p1.javaClass.toString() + "#" + p1.name
    }
}

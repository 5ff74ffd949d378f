/*
 * Links a possibly null dashboard card to its hosting fragment and its position.
 */
package app.ui.dashboard

abstract class DashboardCardEntry(var card: DashboardCard?, var content: DashboardFragment, val position: Int)

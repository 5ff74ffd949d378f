/*
 * Dashboard entry pairing the prospect card provider and fragment, ordered.
 */
package app.dashboard.listeners

import app.ui.dashboard.DashboardCardEntry

class ProspectCardGroup(order: Int) : DashboardCardEntry(ProspectCardProvider(), ProspectFragment(), order)

/*
 * Side menu dashboard entry with no card, placed first.
 */
package app.sidemenu

import app.ui.dashboard.DashboardCardEntry

class SideMenuSection : DashboardCardEntry(
    card = null, content = SideMenuFragment(), position = 0
)

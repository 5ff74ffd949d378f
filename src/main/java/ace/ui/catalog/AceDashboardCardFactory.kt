/*
 * Pairs an AceDashboardCard with an AceFragment for the same catalog, under the given card
 * variant.
 */
package ace.ui.catalog

import ace.model.AceCatalog
import app.ui.dashboard.DashboardCardEntry

class AceDashboardCardFactory(aceCatalog: AceCatalog, cardVariant: Int, cardId: String) : DashboardCardEntry(
    AceDashboardCard(aceCatalog, cardId),
    AceFragment.newInstance(aceCatalog),
    cardVariant
)

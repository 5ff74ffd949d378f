package ace.ui.catalog

import org.kodein.di.TypeReference

/**
 * Bound type key for the DashboardCardProvider singleton in aceUiModule.
 */
internal class CardProviderRef : TypeReference<DashboardCardProvider>()

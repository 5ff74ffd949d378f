package ace.ui.catalog

import org.kodein.di.TypeReference

/**
 * Bound type key for the AceRepository singleton in aceUiModule.
 */
internal class DashboardRepositoryRef : TypeReference<AceCatalogViewModel>()

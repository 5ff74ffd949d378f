package ace.ui.catalog

import org.kodein.di.TypeReference

/**
 * Bound type key for the AceCatalogViewModel singleton in aceUiModule.
 */
internal class AceCatalogViewModelRef : TypeReference<AceCatalogViewModel>()

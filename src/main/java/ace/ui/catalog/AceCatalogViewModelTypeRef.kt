package ace.ui.catalog

import org.kodein.di.TypeReference

/**
 * Created type for the AceCatalogViewModel singleton binding.
 */
internal class AceCatalogViewModelTypeRef : TypeReference<AceCatalogViewModel>()

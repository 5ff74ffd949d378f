package ace.ui.catalog

import org.kodein.di.TypeReference

/**
 * Created type for the AceRepository singleton binding.
 */
internal class AceRepositoryRef2 : TypeReference<AceCatalogViewModel>()

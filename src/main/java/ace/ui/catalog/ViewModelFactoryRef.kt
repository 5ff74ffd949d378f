package ace.ui.catalog

import androidx.lifecycle.ViewModelProvider
import org.kodein.di.TypeReference

/**
 * Type key for the factory used by AceCatalogDetailViewModelProvider.
 */
internal class ViewModelFactoryRef : TypeReference<ViewModelProvider.Factory>()

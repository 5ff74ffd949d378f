/*
 * Type key under which AceUiModuleBindings binds the tagged AceCatalogDetailViewModel.
 */
package ace.ui.catalog

import org.kodein.di.TypeReference

internal class AceCatalogDetailViewModelRef : TypeReference<AceCatalogDetailViewModel>()

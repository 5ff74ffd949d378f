/*
 * Type key under which AceUiModuleBindings binds the tagged CatalogViewModel.
 */
package ace.ui.catalog

import app.catalog.observe.CatalogViewModel
import org.kodein.di.TypeReference

internal class CatalogViewModelRef : TypeReference<CatalogViewModel>()

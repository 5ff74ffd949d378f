/*
 * Type key naming the instance type the CatalogViewModel provider creates.
 */
package ace.ui.catalog

import app.catalog.observe.CatalogViewModel
import org.kodein.di.TypeReference

internal class CatalogViewModelTypeRef : TypeReference<CatalogViewModel>()

/*
 * Type key naming the instance type the AceCatalogDetailViewModel provider creates.
 */
package ace.ui.catalog

import org.kodein.di.TypeReference

internal class AceCatalogDetailViewModelTypeRef : TypeReference<AceCatalogDetailViewModel>()

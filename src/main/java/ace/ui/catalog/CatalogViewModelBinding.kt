/*
 * Factory Kodein calls on each lookup to create a new CatalogViewModel, reading nothing from the
 * container.
 */
package ace.ui.catalog

import app.catalog.observe.CatalogViewModel
import org.kodein.di.bindings.NoArgBindingKodein

internal object CatalogViewModelBinding : (NoArgBindingKodein<Any?>) -> CatalogViewModel {
    override fun invoke(provider: NoArgBindingKodein<Any?>): CatalogViewModel = CatalogViewModel()
}

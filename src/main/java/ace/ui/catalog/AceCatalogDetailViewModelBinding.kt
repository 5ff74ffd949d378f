/*
 * Supplies Kodein with a factory that builds a new AceCatalogDetailViewModel on each call, without
 * reading the container.
 */
package ace.ui.catalog

import org.kodein.di.bindings.NoArgBindingKodein

internal object AceCatalogDetailViewModelBinding : (NoArgBindingKodein<Any?>) -> AceCatalogDetailViewModel {
    override fun invoke(provider: NoArgBindingKodein<Any?>): AceCatalogDetailViewModel = AceCatalogDetailViewModel()
}

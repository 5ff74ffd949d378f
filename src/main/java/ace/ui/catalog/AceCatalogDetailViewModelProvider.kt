/*
 * Gets the catalog detail view model for a fragment, using the ViewModelProvider.Factory bound in
 * the fragment's Kodein container.
 */
package ace.ui.catalog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.direct

internal class AceCatalogDetailViewModelProvider(private val fragment: Fragment) : () -> AceCatalogDetailViewModel {
    override fun invoke(): AceCatalogDetailViewModel {
        // Throws if the fragment is not KodeinAware; uses the untagged ViewModelProvider.Factory.
        val factory = (fragment as KodeinAware).direct.Instance(TT(ViewModelFactoryRef()), null)
        // The fragment's store keys the view model by class, so later calls reuse the stored
        // instance.
        return ViewModelProvider(fragment.viewModelStore, factory).get(AceCatalogDetailViewModel::class.java)
    }
}

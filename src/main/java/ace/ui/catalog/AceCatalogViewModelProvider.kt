/*
 * Kodein factory for AceCatalogViewModel. It casts the argument to the binding context and
 * resolves the catalog service, user session and error registry from it. It reads the
 * configuration from DashboardSettings.
 */
package ace.ui.catalog

import app.config.DashboardSettings
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object AceCatalogViewModelProvider : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val builder = p1 as NoArgSimpleBindingKodein<*>
        // This is a property delegate, so DashboardSettings is resolved when first read below. Its
        // aceSheetOrder becomes the view model's depth.
        val omnisConfiguration: DashboardSettings by builder.kodein.Instance(TT(ConfigRef()))

        return AceCatalogViewModel(
            builder.dkodein.Instance(TT(CatalogRef())),
            builder.dkodein.Instance(TT(UserServiceRef())),
            builder.dkodein.Instance(TT(DisplayableErrorsManagerRef())),
            omnisConfiguration.aceConfiguration,
            omnisConfiguration.dashboardConfiguration.aceSheetOrder
        )
    }
}

/*
 * Kodein factory for the navigation controller, imported here as AceLinkRouter. It is built from a
 * browser launcher, DashboardSettings' ace configuration and an optional tracker.
 */
package ace.ui.catalog

import app.catalog.observe.AceNavigationController as AceLinkRouter
import app.config.DashboardSettings
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object AceNavigationControllerProvider : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val builder = p1 as NoArgSimpleBindingKodein<*>
        val omnisConfiguration: DashboardSettings by builder.kodein.Instance(TT(OmnisConfigurationRef()))
        // The tracker is resolved with InstanceOrNull, so the router is still built, with null,
        // when no tracker is bound.
        return AceLinkRouter(
            builder.dkodein.Instance(TT(BrowserLauncherRef())),
            omnisConfiguration.aceConfiguration,
            builder.dkodein.InstanceOrNull(TT(AceTrackerRef()))
        )
    }
}

/*
 * Combines the catalog data, domain and UI Kodein modules into a single aceModule that the app can
 * import in one step.
 */
package app.ace

import ace.model.AceDomainModuleHolder
import ace.repository.AceDataModule
import ace.ui.catalog.aceUiModule
import org.kodein.di.Kodein

object AceModule {

    internal object AceModuleInit : (Kodein.Builder) -> Unit {
        override fun invoke(builder: Kodein.Builder) {
            // By default Kodein rejects an import in which two of these modules bind the same type
            // and tag.
            builder.importAll(AceDataModule.MODULE, AceDomainModuleHolder.module, aceUiModule)
        }
    }

    val MODULE = Kodein.Module(name = "aceModule", init = AceModuleInit)
}

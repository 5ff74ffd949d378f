/*
 * Prospect DI module that only imports the prospect UI bindings.
 */
package app.ui.prospect

import app.dashboard.listeners.ProspectUiModule
import org.kodein.di.Kodein

/**
 * DI module for prospect mode.
 */
object ProspectModule {

    val prospectModule = Kodein.Module("prospectModule") {

        import(ProspectUiModule.prospectUiModule)

    }
}

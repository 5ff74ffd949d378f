/*
 * Exposes a Kodein module named coreUiModule, filled in by CoreUiModuleBindings.
 */
package app.ui.base

import org.kodein.di.Kodein

object CoreUiModules {
    val module = Kodein.Module("coreUiModule", init = CoreUiModuleBindings)
}

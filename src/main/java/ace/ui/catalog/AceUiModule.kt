/*
 * Wraps AceUiModuleBindings as a named Kodein module other containers can import.
 */
package ace.ui.catalog

import org.kodein.di.Kodein

val aceUiModule = Kodein.Module("aceUiModule", init = AceUiModuleBindings)

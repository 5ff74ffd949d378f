/*
 * Declares the Kodein module careUiModule, whose bindings CareUiModuleInit registers.
 */
package app.ui.consumption.observers

import org.kodein.di.Kodein

val careUiModule = Kodein.Module("careUiModule", init = CareUiModuleInit)

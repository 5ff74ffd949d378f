/*
 * Kodein binding body building a PlanViewModel with its one argument resolved from the container
 * by type.
 */
package app.ui.consumption.observers

import app.ui.care.consumption.balances.plan.PlanViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

val planViewModelProvider: NoArgSimpleBindingKodein<Any?>.() -> PlanViewModel = {
    PlanViewModel(instance())
}

/*
 * Kodein binding body building a PlanDetailsViewModel whose one argument is resolved from the
 * container by type.
 */
package app.ui.consumption.observers

import app.ui.care.consumption.balances.plan.details.PlanDetailsViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

val planDetailsViewModelProvider: NoArgSimpleBindingKodein<Any?>.() -> PlanDetailsViewModel = {
    PlanDetailsViewModel(instance())
}

/*
 * Kodein binding body that builds a new PlanDetailsController, with no injected dependencies, on
 * every call.
 */
package app.ui.consumption.observers

import app.ui.care.consumption.balances.plan.details.PlanDetailsController
import org.kodein.di.bindings.NoArgSimpleBindingKodein

val planDetailsControllerProvider: NoArgSimpleBindingKodein<Any?>.() -> PlanDetailsController = {
    PlanDetailsController()
}

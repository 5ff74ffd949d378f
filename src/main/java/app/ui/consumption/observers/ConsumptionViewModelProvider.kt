/*
 * Kodein binding that builds a DashboardViewModel from one instance resolved by its inferred type
 * and from DashboardSettings delegated to the binding's kodein.
 */
package app.ui.consumption.observers

import app.config.DashboardSettings
import app.care.dashboard.balances.DashboardViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal class ConsumptionViewModelProvider : (NoArgBindingKodein<Any?>) -> Any {

    override fun invoke(j: NoArgBindingKodein<Any?>): Any {
        val omnisConfiguration: DashboardSettings by j.kodein.instance()
        return DashboardViewModel(j.instance(), omnisConfiguration)
    }
}

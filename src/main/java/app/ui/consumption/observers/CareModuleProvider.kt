package app.ui.consumption.observers

import app.config.DashboardSettings
import app.care.consumption.balances.ConsumptionBalancesViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

val careModuleProvider: NoArgSimpleBindingKodein<Any?>.() -> ConsumptionBalancesViewModel = {
    // The configuration is looked up on the full container and only read after the other dependencies.
    val omnisConfiguration by kodein.instance<DashboardSettings>()
    ConsumptionBalancesViewModel(instance(), instance(), instance(), instance(), omnisConfiguration.planMenuItems)
}

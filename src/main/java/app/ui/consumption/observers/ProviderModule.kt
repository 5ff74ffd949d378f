/*
 * Registers ConsumptionPlanViewModel with a provider, so every request builds a fresh view model
 * from the container's bindings.
 */
package app.ui.consumption.observers

import app.config.DashboardSettings
import care.consumption.plan.ConsumptionPlanViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/***********************************************************************************************************************
 * ConsumptionPlanViewModel binding definition to be used with DI.
 ***********************************************************************************************************************/
val ProviderModule: Kodein.Builder.() -> Unit = {
    bind<ConsumptionPlanViewModel>() with provider {
        // This delegated property resolves lazily, when planMenuItems is read below, and it needs
        // a DashboardSettings binding.
        val omnisConfiguration: DashboardSettings by kodein.instance()
        // Both instance() calls resolve by parameter type, so bindings must exist for the care
        // service model and the options source.
        ConsumptionPlanViewModel(
            careServiceModel = instance(),
            planSettings = omnisConfiguration.planMenuItems,
            optionsSource = instance()
        )
    }
}

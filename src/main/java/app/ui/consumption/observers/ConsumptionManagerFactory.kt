/*
 * Builds the shared ConsumptionPlanViewModel from the container: five dependencies resolved by
 * parameter type, two optional ones that are null when unbound, and the care sheet order from
 * DashboardSettings.
 */
package app.ui.consumption.observers

import care.consumption.plan.ConsumptionPlanViewModel
import app.config.DashboardSettings
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull

internal object ConsumptionManagerFactory : (NoArgSimpleBindingKodein<Any?>) -> ConsumptionPlanViewModel {

    override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): ConsumptionPlanViewModel {
        // Resolved lazily, only read when the sheet order is needed
        val omnisConfiguration: DashboardSettings by binding.kodein.instance()
        // The delegated DashboardSettings is resolved here, when careSheetOrder is read while the
        // arguments are evaluated, so a missing binding throws during this construction.
        return ConsumptionPlanViewModel(
            binding.instance(),
            binding.instance(),
            binding.instance(),
            binding.instance(),
            binding.instanceOrNull(),
            omnisConfiguration.dashboardConfiguration.careSheetOrder,
            binding.instanceOrNull(),
            binding.instance()
        )
    }
}

package app.ui.consumption.observers

import app.care.consumption.balances.ConsumptionBalancesViewModel
import org.kodein.di.TypeReference

/**
 * Subclass to represent the consumption balances view model type reference in the dependency injection container.
 */
class PlanListTypeRef : TypeReference<ConsumptionBalancesViewModel>()

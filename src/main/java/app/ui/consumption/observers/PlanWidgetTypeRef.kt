/*
 * Kodein type reference capturing ConsumptionPlanViewModel for container lookups.
 */
package app.ui.consumption.observers

import care.consumption.plan.ConsumptionPlanViewModel
import org.kodein.di.TypeReference

class PlanWidgetTypeRef : TypeReference<ConsumptionPlanViewModel>()

/*
 * Kodein type token that keeps the generic type CareService for lookups.
 */
package app.ui.consumption.observers

import app.care.plans.model.CareService
import org.kodein.di.TypeReference

class ConsumptionPlanViewModelRef : TypeReference<CareService>()

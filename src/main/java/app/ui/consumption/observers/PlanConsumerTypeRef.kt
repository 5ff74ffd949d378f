package app.ui.consumption.observers

import app.care.plans.model.CareService
import org.kodein.di.TypeReference

/**
 * Sub class to create a unique type reference.
 */
class PlanConsumerTypeRef : TypeReference<CareService>()

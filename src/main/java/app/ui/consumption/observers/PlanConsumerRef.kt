/*
 * Subclassing lets Kodein read the CareService type argument at runtime.
 */
package app.ui.consumption.observers

import app.care.plans.model.CareService
import org.kodein.di.TypeReference

class PlanConsumerRef : TypeReference<CareService>()

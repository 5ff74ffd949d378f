/*
 * Kodein type token that keeps the type ConsumptionOptionViewModel for lookups.
 */
package app.ui.consumption.observers

import care.consumption.viewmodel.ConsumptionOptionViewModel
import org.kodein.di.TypeReference

class EmergencyServiceRef : TypeReference<ConsumptionOptionViewModel>()

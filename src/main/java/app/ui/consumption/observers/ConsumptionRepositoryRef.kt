/*
 * Kodein type token used to bind or fetch ConsumptionRepository.
 */
package app.ui.consumption.observers

import org.kodein.di.TypeReference

class ConsumptionRepositoryRef : TypeReference<ConsumptionRepository>()

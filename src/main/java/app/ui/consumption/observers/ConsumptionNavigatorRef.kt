/*
 * Kodein type token used to bind or fetch ConsumptionNavigator.
 */
package app.ui.consumption.observers

import org.kodein.di.TypeReference

class ConsumptionNavigatorRef : TypeReference<ConsumptionNavigator>()

/*
 * Kodein type token used to bind or fetch ConsumptionRouter.
 */
package app.ui.consumption.observers

import org.kodein.di.TypeReference

class ConsumptionRouterRef : TypeReference<ConsumptionRouter>()

/*
 * Kodein type token that names CareService for binding and lookup.
 */
package app.ui.consumption.observers

import app.care.plans.model.CareService
import org.kodein.di.TypeReference

class CareServiceRef : TypeReference<CareService>()

/*
 * Kodein type token that keeps the type CareOptionsViewModel for lookups.
 */
package app.ui.consumption.observers

import app.consumption.options.CareOptionsViewModel
import org.kodein.di.TypeReference

class PlanOptionsRef : TypeReference<CareOptionsViewModel>()

/*
 * Kodein type token used to bind or fetch PlanViewModel.
 */
package app.ui.consumption.observers

import app.ui.care.consumption.balances.plan.PlanViewModel
import org.kodein.di.TypeReference

class PlanViewModelRef : TypeReference<PlanViewModel>()

package app.ui.consumption.observers

import app.care.dashboard.balances.DashboardViewModel
import org.kodein.di.TypeReference

/**
 * Subclass for generating a unique type reference.
 */
internal class PlanViewModelTypeRef : TypeReference<DashboardViewModel>()

package app.core.ui.module

import app.ui.dashboard.DashboardStateHolder
import org.kodein.di.TypeReference

/**
 * DashboardStateHolder token resolved in AuthViewModelBinding; DashboardStateHolderRefAlt names the same type.
 */
class DashboardStateHolderRef : TypeReference<DashboardStateHolder>()

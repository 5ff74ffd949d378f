package app.core.ui.module

import app.ui.dashboard.DashboardStateHolder
import org.kodein.di.TypeReference

/**
 * DashboardStateHolder token resolved in OmnisConfigBinding; ModelRef names the same type.
 */
class ConsentStateRef : TypeReference<DashboardStateHolder>()

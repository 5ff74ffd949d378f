package app.core.ui.module

import app.ui.dashboard.DashboardStateHolder
import org.kodein.di.TypeReference

/**
 * DashboardStateHolder token, the same type as DashboardStateHolderRef.
 */
class DashboardStateHolderRefAlt : TypeReference<DashboardStateHolder>()

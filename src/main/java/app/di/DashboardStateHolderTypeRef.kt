package app.di

import app.ui.dashboard.DashboardStateHolder
import org.kodein.di.TypeReference

/**
 * Keeps the DashboardStateHolder type argument available at runtime for Kodein lookups.
 */
class DashboardStateHolderTypeRef : TypeReference<DashboardStateHolder>()

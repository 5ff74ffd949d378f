package app.di

import app.ui.dashboard.DashboardUniverse
import org.kodein.di.TypeReference

/**
 * Keeps the DashboardUniverse type argument available at runtime for Kodein lookups.
 */
class DashboardUniverseTypeRef : TypeReference<DashboardUniverse>()

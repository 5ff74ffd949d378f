package app.di

import app.config.DashboardSettings
import org.kodein.di.TypeReference

/**
 * Keeps the DashboardSettings type argument available at runtime for Kodein lookups.
 */
class DashboardSettingsTypeRef : TypeReference<DashboardSettings>()

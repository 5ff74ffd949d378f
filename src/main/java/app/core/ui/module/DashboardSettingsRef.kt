package app.core.ui.module

import app.config.DashboardSettings
import org.kodein.di.TypeReference

/**
 * DashboardSettings token; DashboardSettingsRefAlt names the same type and finds the same binding.
 */
class DashboardSettingsRef : TypeReference<DashboardSettings>()

package app.core.ui.module

import app.config.DashboardSettings
import org.kodein.di.TypeReference

/**
 * DashboardSettings token used for SplashConfigViewModel; DashboardSettingsRef names the same
 * type.
 */
class DashboardSettingsRefAlt : TypeReference<DashboardSettings>()

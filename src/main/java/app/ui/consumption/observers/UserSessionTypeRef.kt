package app.ui.consumption.observers

import app.config.DashboardSettings
import org.kodein.di.TypeReference

/**
 * TypeReference subclass to represent type reference for [DashboardSettings].
 */
class UserSessionTypeRef : TypeReference<DashboardSettings>()

package app.ui.consumption.observers

import app.config.DashboardSettings
import org.kodein.di.TypeReference

/**
 * Sub class to create a unique type reference.
 */
class UserTypeRef : TypeReference<DashboardSettings>()

/*
 * Captures DashboardSettings as a Kodein TypeReference for lookups keyed by type.
 */
package authentication.ui

import app.config.DashboardSettings
import org.kodein.di.TypeReference

class ConfigurationTypeRef : TypeReference<DashboardSettings>()

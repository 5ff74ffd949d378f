/*
 * Kodein type token that keeps the type DashboardSettings for lookups.
 */
package app.ui.consumption.observers

import app.config.DashboardSettings
import org.kodein.di.TypeReference

class OmnisConfigurationRef : TypeReference<DashboardSettings>()

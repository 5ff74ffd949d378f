/*
 * Captures DashboardSettings as a Kodein TypeReference for lookups keyed by type.
 */
package app.auth.wassup

import app.config.DashboardSettings
import org.kodein.di.TypeReference

class ConfigTypeRef : TypeReference<DashboardSettings>()

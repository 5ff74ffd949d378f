/*
 * Kodein type token that captures the DashboardSettings type for runtime lookup.
 */
package app.eden

import app.config.DashboardSettings
import org.kodein.di.TypeReference

class EdenConfigGenericRef : TypeReference<DashboardSettings>()

/*
 * Kodein type key for retrieving DashboardSettings by its generic type.
 */
package ace.ui.catalog

import app.config.DashboardSettings
import org.kodein.di.TypeReference

internal class ConfigRef : TypeReference<DashboardSettings>()

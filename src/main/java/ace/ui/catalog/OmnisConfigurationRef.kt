/*
 * Kodein type token used to resolve the DashboardSettings configuration binding.
 */
package ace.ui.catalog

import app.config.DashboardSettings
import org.kodein.di.TypeReference

class OmnisConfigurationRef : TypeReference<DashboardSettings>()

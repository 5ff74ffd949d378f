/*
 * Kodein type token for DashboardSettings, read lazily by the repository factory.
 */
package app.invoices.data2

import app.config.DashboardSettings
import org.kodein.di.TypeReference

class ConfigProviderRef: TypeReference<DashboardSettings>()

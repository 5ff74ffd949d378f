/*
 * Another Kodein type token, denoting the same DashboardSettings type as ConfigProviderRef.
 */
package app.invoices.data2

import app.config.DashboardSettings
import org.kodein.di.TypeReference

class ConfigSourceRef: TypeReference<DashboardSettings>()

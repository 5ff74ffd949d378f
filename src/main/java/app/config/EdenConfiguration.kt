/*
 * Holds optional Eden settings with empty defaults; without httpClientConfiguration,
 * DashboardSettings.getEdenConfigurationOrDefault replaces the instance with a fresh default.
 */
package app.config

import app.http.ApiHttpClientConfig
import java.util.Locale

data class EdenConfiguration(
        val httpClientConfiguration: ApiHttpClientConfig? = null,
        val invoiceNameLanguageByLanguage: Map<String, Locale> = mapOf(),
        val customEndpoint: String? = null,
        val serviceTypeByCategoryId: Map<String, BalanceType> = mapOf()
)

/*
 * Bundles the required HTTP client, feature and prospect settings held in
 * DashboardSettings.cynoVoConfiguration.
 */
package app.config

import app.http.ApiHttpClientConfig

data class CynoVoAppConfiguration(
        val httpClientConfiguration: ApiHttpClientConfig,
        val cynoVoFeaturesConfiguration: CynoVoFeaturesConfiguration,
        val cynoVoProspectConfiguration: CynoVoProspectConfiguration)
